/*
 * Shows follow endpoints as the groups of an expandable list, with each endpoint's channel code
 * groups as its children, and lets the user pick an alert level for each child from a dialog.
 * setItems takes a list of endpoint/children pairs, drops the email endpoint, sorts the rest and
 * then sizes the list view to the full height of its content. Tapping a child's state label opens
 * the picker. The chosen index becomes a FollowState, which decides which channel codes are
 * followed or unfollowed; the change is tracked through AnalyticsTracker, stored on the child and
 * passed to the ChannelAlertListener. Binding, measuring and level changes all share the groups
 * list, and every group and child position indexes into it.
 */
package nl.elletec.rng.follow.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import channels.ChannelNames
import timber.log.Timber
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.follow.data.entity.FollowState
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup
import nl.elletec.rng.follow.data.entity.FollowEndpoint
import nl.elletec.rng.follow.data.models.FollowService
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

class ChannelsAdapterNew(
    private val context: Context,
    private val listEndpointWithChannels: ExpandableListView,
    @JvmField var trackerService: AnalyticsTracker
) : BaseExpandableListAdapter() {

    /** Set only by the old graph's injector (ChannelsAdapterNew_MembersInjector). */
    @JvmField
    var followService: FollowService? = null

    private val stateNames: Array<String>
    private val frequencyNames: Array<CharSequence>
    /**
     * Holds the endpoint/children pairs in display order. setItems stores the caller's own list
     * object here, so clear and the email removal also act on that caller's list.
     */
    private var groups: MutableList<Pair<FollowEndpoint, List<ChannelCodeGroup>>> = mutableListOf()
    /**
     * Receives the follow and unfollow code lists after each level change. Until setListener is
     * called it is null, and changes are still stored and tracked but not forwarded.
     */
    private var listener: ChannelsAdapterNew.ChannelAlertListener? = null
    /**
     * Orders groups with an endpoint keyed "email" first, then the one whose name equals
     * ChannelNames.all(), then the rest by case-sensitive String.compareTo. For example, names
     * "Sport", the all name and "Binnenland" sort as the all name, "Binnenland", "Sport".
     */
    private val comparator =
        Comparator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> { o1, o2 ->
            val left = o1.first
            val right = o2.first
            if ("email" == left.key) {
                return@Comparator -1
            }
            if ("email" == right.key) {
                return@Comparator 1
            }
            if (ChannelNames.all() == left.name) {
                return@Comparator -1
            }
            if (ChannelNames.all() == right.name) {
                return@Comparator 1
            }
            left.name.compareTo(right.name)
        }

    /**
     * follow_channel_state_array is indexed both by dialog position and by FollowState ordinal, so
     * its entries must follow FollowState's declaration order.
     */
    init {
        val resources: Resources = context.resources
        this.stateNames = resources.getStringArray(R.array.follow_channel_state_array)
        this.frequencyNames =
            resources.getTextArray(R.array.follow_settings_digest_frequencies)
    }

    /**
     * Builds a picker that lists stateNames and places it relative to the tapped label. With TOP
     * gravity, params.y is an offset from the top of the screen, set to the anchor's screen y
     * minus UrlUtils.dpToPx(context, 30). For example, an anchor at screen y 800 with a converted
     * value of 90 puts the dialog's top at 710. The window's attributes object is edited in place
     * before show is called.
     */
    private fun showAlertDialog(holder: ChannelsAdapterNew.ChildViewHolder, groupPosition: Int, childPosition: Int, anchor: View) {
        val builder = AlertDialog.Builder(context)
        builder.setItems(
            stateNames,
            DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                onStateSelected(
                    holder,
                    groupPosition,
                    childPosition,
                    paramDialogInterface,
                    paramInt
                )
            })
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val dialog: Dialog = builder.create()
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.TOP
        params.y = location[1] - UrlUtils.dpToPx(context, 30)
        dialog.show()
    }

    private fun onStateSelected(
        holder: ChannelsAdapterNew.ChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        val nameView: TextView? = holder.getStateView()
        // The label is updated only after the level is applied, so it keeps the old level if
        // applyAlertState throws.

        // A which outside FollowState.values(), or positions that no longer exist, throw here. The
        // exception is only logged, so the dialog closes with no level change.
        try {
            applyAlertState(
                FollowState.values()[which],
                groupPosition,
                childPosition
            )
            nameView?.setText(stateNames[which])
        } catch (e: Exception) {
            Timber.d(e, "Error child clicked.")
        }
    }

    /**
     * Turns a level into the channel codes to subscribe and unsubscribe. ALL follows both the
     * breaking and the non-breaking code, BREAKING follows the breaking code and unfollows the
     * other, and any other state unfollows both. Each branch reports the child's title and the
     * level's label to trackUserInteraction and trackAlertPreferenceChange, with the position made
     * 1-based, so child 0 is reported as 1.
     */
    private fun applyAlertState(alertLevel: FollowState, groupPosition: Int, childPosition: Int) {
        val followEndpoints = ArrayList<String>();
        val unfollowEndpoints = ArrayList<String>();
        // Both lookups throw for stale positions before anything is tracked or stored, and
        // onStateSelected catches that.
        val endpoint = getGroup(groupPosition) as FollowEndpoint
        var group = groups[groupPosition].second[childPosition];
        when (alertLevel) {
            FollowState.ALL -> {
                followEndpoints.add(group.channelCodeBreaking);
                followEndpoints.add(group.channelCodeNonBreaking);

                trackerService.trackUserInteraction(
                    "SetAlertsPreference",
                    "${group.title}: Alle nieuwsalerts",
                    null
                );

                trackerService.trackAlertPreferenceChange(
                    group.title,
                    "Alle nieuwsalerts",
                    childPosition + 1
                );
            }
            FollowState.BREAKING -> {
                followEndpoints.add(group.channelCodeBreaking);
                unfollowEndpoints.add(group.channelCodeNonBreaking);

                trackerService.trackUserInteraction(
                    "SetAlertsPreference",
                    "${group.title}: Alleen breaking news",
                    null
                );

                trackerService.trackAlertPreferenceChange(
                    group.title,
                    "Alleen breaking news",
                    childPosition + 1
                );
            }
            else -> {
                unfollowEndpoints.add(group.channelCodeBreaking);
                unfollowEndpoints.add(group.channelCodeNonBreaking);

                trackerService.trackUserInteraction(
                    "SetAlertsPreference",
                    "${group.title}: Geen nieuwsalerts",
                    null
                );

                trackerService.trackAlertPreferenceChange(
                    group.title,
                    "Geen nieuwsalerts",
                    childPosition + 1
                );
            }
        }

        // The level is stored before notifyDataSetChanged so rebound rows read the new state label
        // from group.state.
        group.state = alertLevel;
        notifyDataSetChanged();

        // For example, BREAKING on a child sends this row's endpoint with followEndpoints holding
        // its breaking code and unfollowEndpoints holding its non-breaking code.
        if (listener != null) {
            listener!!.onAlertChanged(endpoint, followEndpoints, unfollowEndpoints);
        }
    }

    // Sizes the list to the full height of all groups and children so it does not scroll itself.
    private fun measureListHeight(listView: ExpandableListView) {
        val adapter = listView.expandableListAdapter
        // Each row is measured at exactly the list's current width with unlimited height, so
        // wrapped text adds height. The result depends on the list already having a width.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
        var totalHeight = 0
        val groupCount = adapter.groupCount
        // Counts the groups plus all of their children whether or not a group is expanded,
        // matching getGroupView, which expands each group it binds.
        var rowCount = groupCount
        for (i in 0 until groupCount) {
            // A null convertView makes the adapter inflate a fresh row for every measurement
            // instead of reusing one of the list's rows.
            val groupView = adapter.getGroupView(i, false, null, listView)
            groupView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupView.measuredHeight
            val childCount = adapter.getChildrenCount(i)
            rowCount += childCount
            for (j in 0 until childCount) {
                val childView = adapter.getChildView(i, j, false, null, listView)
                childView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                totalHeight += childView.measuredHeight
            }
        }

        val params = listView.layoutParams
        // One divider per gap between visible rows, groups and children alike. For example, 3 rows
        // with a 2px divider add 4px.
        totalHeight += listView.dividerHeight * maxOf(rowCount - 1, 0)
        params.height = totalHeight

        // Assigning layoutParams again and then calling requestLayout makes the parent lay the
        // list out at the new fixed height.
        listView.layoutParams = params

        listView.requestLayout()
    }

    /**
     * Empties the groups in place and refreshes the list. Because groups can be the list passed to
     * setItems, that caller's list is emptied too.
     */
    fun clear() {
        groups.clear()

        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups[groupPosition].second[childPosition]
    }

    /**
     * Ids are just positions, and with hasStableIds false the list does not treat them as lasting
     * across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val holder: ChannelsAdapterNew.ChildViewHolder
        val rootView: View
        val view: View?
        val resources: Resources
        // A new row has its three views looked up once and cached in a ChildViewHolder on its tag.
        // A recycled row reuses that holder, so convertView must be a row this method inflated.
        if (convertView == null) {
            rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.follow_channel_group_new, parent, false)
            view = rootView
            holder = ChannelsAdapterNew.ChildViewHolder()
            holder.setStateView(rootView.findViewById<View>(R.id.channel) as TextView?)
            holder.setNameView(rootView.findViewById<View>(R.id.channelName) as TextView?)
            holder.setDividerView(rootView.findViewById(R.id.divider))
            view.tag = holder
        } else {
            view = convertView
            rootView = convertView
            holder = convertView.tag as ChannelsAdapterNew.ChildViewHolder
        }

        // The state label shows stateNames[group.state.ordinal], and tapping it opens the picker
        // for this row's positions.
        val group = getChild(groupPosition, childPosition) as ChannelCodeGroup
        holder.getNameView()?.setText(group.title);

        val endpoint = this.getGroup(groupPosition) as FollowEndpoint?

        holder.getStateView()?.setText(this.stateNames[group.state.ordinal]);
        holder.getStateView()?.setOnClickListener { v: View -> this.showAlertDialog(holder, groupPosition, childPosition, v) }

        val style = ColorModeManager.getColorModeStyle()
        val textColor = style.primaryTextColor
        holder.getStateView()?.setTextColor(context.resources.getColor(textColor))

        // The divider colour is black in dark mode and sections_divider otherwise, and it is
        // chosen on every bind, so recycled rows follow the current mode.
        var dividerColor = R.color.sections_divider
        resources = context.resources
        if (RngApplication.isDarkMode) {
            dividerColor = R.color.black
        }
        holder.getDividerView()?.setBackgroundColor(resources.getColor(dividerColor))
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // android.util.Pair is a Java class, so second may be null, and a null child list counts
        // as 0 children.
        return groups[groupPosition].second?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition].first
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val holder: ChannelsAdapterNew.GroupViewHolder
        val rootView: View
        val view: View?
        if (convertView == null) {
            rootView = LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_endpoint_group_item, parent, false)
            view = rootView
            holder = ChannelsAdapterNew.GroupViewHolder()
            holder.setNameView(rootView.findViewById<View>(R.id.name) as TextView?)
            view.tag = holder
        } else {
            view = convertView
            rootView = convertView
            holder = convertView.tag as ChannelsAdapterNew.GroupViewHolder
        }
        val endpoint = this.getGroup(groupPosition) as FollowEndpoint?
        if (endpoint != null) {
            // Every bind expands its group, so groups stay open. The parent must be an
            // ExpandableListView, or the cast throws.
            holder.getNameView()?.setText(endpoint.name)
            (parent as ExpandableListView).expandGroup(groupPosition)
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Keeps the given list itself rather than a copy and removes every endpoint keyed "email"
     * through the iterator, which avoids a ConcurrentModificationException. It then sorts,
     * refreshes and measures, so the height is computed from the new groups. For example, [Sport,
     * email, all] becomes [all, Sport].
     */
    fun setItems(items: MutableList<Pair<FollowEndpoint, List<ChannelCodeGroup>>>) {
        groups = items

        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val endpoint = item.first
            if (endpoint.key == "email") {
                iterator.remove()
            }
        }

        groups.sortWith(comparator)
        notifyDataSetChanged()
        measureListHeight(listEndpointWithChannels)
    }

    fun setListener(listener: ChannelsAdapterNew.ChannelAlertListener) {
        this.listener = listener
    }

    /**
     * Called with the changed row's endpoint and with lists of the codes to follow and unfollow,
     * built fresh for each change.
     */
    interface ChannelAlertListener {
        fun onAlertChanged(
            followedEndpoints: FollowEndpoint,
            followEndpoints: MutableList<String>,
            unfollowEndpoints: MutableList<String>
        )
    }

    /**
     * Caches the group row's name view on the row's tag, so rebinding a recycled row skips
     * findViewById.
     */
    private class GroupViewHolder {
        private var nameView: TextView? = null

        fun getNameView(): TextView? {
            return this.nameView
        }

        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }
    }

    /**
     * Caches a child row's name, state and divider views, which are looked up once when the row is
     * inflated.
     */
    private class ChildViewHolder {
        private var nameView: TextView? = null
        private var stateView: TextView? = null
        private var dividerView: View? = null

        fun getNameView(): TextView? {
            return this.nameView
        }

        fun getDividerView(): View? {
            return this.dividerView
        }

        fun getStateView(): TextView? {
            return this.stateView
        }

        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }

        fun setDividerView(dividerView: View?) {
            this.dividerView = dividerView
        }

        fun setStateView(stateView: TextView?) {
            this.stateView = stateView
        }
    }

}
