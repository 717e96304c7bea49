/*
 * Lists FollowChannel2 items as rows, each with a name and a switch, and reports switch flips to
 * an OnToggleListener. setEndpoints copies an array into the adapter's list, and getView binds
 * each row by index. A switch listener is set when a row is inflated and cleared while a recycled
 * row is rebound. It is then set again in a step posted to the row's view, which captures the
 * index of that getView call.
 */
package nl.elletec.rng.follow.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.follow.data.entity.FollowChannel2
import nl.elletec.rtlnieuws.R
import app.subscriptions.SubscriptionManager

class SubscriptionsAdapterNew(private val context: Context?, @JvmField var followService: SubscriptionManager) :
    BaseAdapter() {
    private var listener: SubscriptionsAdapterNew.OnToggleListener? = null
    private val endpoints: ArrayList<FollowChannel2>

    init {
        this.endpoints = ArrayList()
    }

    /**
     * Forwards a flip together with the item now at position. getItem throws if the list has
     * shrunk below that position.
     */
    private fun onSwitchChanged(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onToggled(getItem(position), isChecked);
    }

    /**
     * Marks the switch checked and attaches a listener that reports flips for index. It runs from
     * the step that getView posts.
     */
    private fun attachSwitchListener(holder: SubscriptionsAdapterNew.ViewHolder, index: Int) {
        val switchView: Switch? = holder?.getSwitchView();
        if (switchView != null) {
            switchView?.setChecked(true);
        }
        holder?.getSwitchView()
            ?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean
                ) {
                    onSwitchToggled(index, buttonView, isChecked)
                }
            })
    }

    /**
     * Forwards the flip together with the item at position, exactly as onSwitchChanged does.
     */
    private fun onSwitchToggled(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onToggled(getItem(position), isChecked);
    }

    override fun getView(index: Int, view: View?, parent: ViewGroup): View? {
        val holder: SubscriptionsAdapterNew.ViewHolder
        val rootView: View
        val rootView2: View?
        val context1: Context?
        if (view == null) {
            rootView2 = LayoutInflater.from(parent.context)
                .inflate(R.layout.newsletter_item_switch, parent, false)
            rootView = rootView2
            holder = SubscriptionsAdapterNew.ViewHolder()
            holder.setNameView(rootView2.findViewById<View>(R.id.name) as TextView?)
            holder.setSwitchView(rootView2.findViewById<View>(R.id.switchView) as Switch?)
            // This first listener captures the index of the getView call that inflated the row.
            holder.getSwitchView()?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean
                ) {
                    onSwitchChanged(index, buttonView, isChecked)
                }

            })
            rootView2.tag = holder
        } else {
            rootView = view
            rootView2 = view
            holder = rootView.tag as SubscriptionsAdapterNew.ViewHolder
            // Clearing the listener on a reused row stops the setChecked below from reporting a
            // toggle.
            holder.getSwitchView()?.setOnCheckedChangeListener(null)
        }

        holder.getNameView()?.setEnabled(isEnabled(index))
        holder.getNameView()?.setText(getItem(index).name)

        // isEnabled returns true for every position, so each row's switch is set checked.
        holder.getSwitchView()?.setChecked(isEnabled(index))
        context1 = this.context
        if (context1 != null) {
            holder.getNameView()?.setTextColor(
                context1.getResources().getColor(
                    ColorModeManager.getColorModeStyle().primaryTextColor
                )
            )
        }
        // Rebind the switch once the row is laid out, for the row's current position.
        rootView2!!.post {
            attachSwitchListener(holder, index)
        }
        return rootView2
    }

    /**
     * Copies the array's elements into the adapter's own list and refreshes, so later changes to
     * the array are not seen.
     */
    fun setEndpoints(endpoints: Array<FollowChannel2>) {
        this.endpoints.clear()
        this.endpoints.addAll(listOf(*endpoints))
        notifyDataSetChanged()
    }

    fun setListener(listener: SubscriptionsAdapterNew.OnToggleListener) {
        this.listener = listener
    }

    override fun getItem(position: Int): FollowChannel2 {
        return this.endpoints[position]
    }

    override fun getCount(): Int {
        return this.endpoints.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * Receives the flipped row's FollowChannel2 and the switch's new state.
     */
    interface OnToggleListener {
        fun onToggled(followedChannel2: FollowChannel2, isChecked: Boolean)
    }

    private class ViewHolder {
        private var nameView: TextView? = null
        private var switchView: Switch? = null

        fun getNameView(): TextView? {
            return this.nameView
        }

        fun getSwitchView(): Switch? {
            return this.switchView
        }

        fun setNameView(nameView: TextView?) {
            this.nameView = nameView
        }

        fun setSwitchView(switchView: Switch?) {
            this.switchView = switchView
        }

    }
}
