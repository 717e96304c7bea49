/*
 * Shows a node's switchable tags in a nested vertical list, together with a "more" button that
 * expands or collapses the list and a button that opens the notification settings. bind installs a
 * fresh adapter and limits the list to DEFAULT_ITEM_LIMIT rows whenever there are more tags than
 * that. The expanded and animating flags are kept between clicks. Because the holder is reused,
 * bind resets them to the collapsed state. setData is an alternative bind that uses a different
 * adapter and leaves the list height and the more button untouched.
 */
package nl.elletec.rng.nodes.viewholders

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.TagsSwitchAdapter
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import app.subscriptions.SubscriptionManager
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.follow.SettingsActivity
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.utils.ViewAnimations
import nl.elletec.rng.widget.LabeledTextView
import nl.elletec.rtlnieuws.R
import nl.elletec.rng.follow.data.SettingsScreen
import org.greenrobot.eventbus.EventBus
/**
 * ViewHolder showing the switchable tags of a [Node], with a button to expand the list
 * and a button to open the notification settings.
 */
class TagsSwitchListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Unlike the other bound views, list is non-null, so both bind paths use it without checks.
     */
    @BindView(R.id.list)
    lateinit var list: RecyclerView
    @JvmField
    @BindView(R.id.titleBlock)
    var titleBlock: View? = null
    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null
    @JvmField
    @BindView(R.id.arrow)
    var arrow: ImageView? = null
    @JvmField
    @BindView(R.id.moreButton)
    var moreButton: View? = null
    @JvmField
    @BindView(R.id.moreButtonText)
    var moreButtonText: TextView? = null
    @JvmField
    @BindView(R.id.settingsButtonText)
    var settingsButtonText: TextView? = null
    @JvmField
    @BindView(R.id.labeledTitle)
    var labeledTitle: LabeledTextView? = null
    /**
     * Height of one row. For example, with a 48px row the collapsed list is 48 × 5 = 240px high.
     */
    @JvmField
    @BindDimen(R.dimen.tags_switch_item_height)
    var tagsSwitchItemHeight: Int = 0

    /**
     * Kept across rebinds of a recycled holder, which is why bind collapses it again.
     */
    private var expanded: Boolean = false
    /**
     * Set only by the arrow's animation listener, and read by onMoreButtonClicked to ignore clicks
     * while the arrow is still rotating.
     */
    private var animating: Boolean = false

    private var adapter: TagsSwitchAdapter? = null

    init {
        // Must run before the labeledTitle calls below, since that field is null until bound.
        ButterKnife.bind(this, itemView)
        labeledTitle?.setText(itemView.resources.getString(R.string.receive_notification_when_news))
        labeledTitle?.setLabelWithColor(itemView.resources.getString(R.string.receive_notification_when_news_prefix), R.color.tags_switch_list_label)
    }

    /**
     * Binds the given node to this view by updating the sub-nodes in the list.
     */
    fun bind(node: Node, map: MutableMap<String, Boolean>, bus: EventBus, followService: SubscriptionManager, trackerService: AnalyticsTracker) {
        // The cast throws ClassCastException if the view's context is not an Activity.
        val activity = itemView.context as Activity

        // Attach the list adapter.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        list.setHasFixedSize(true)
        list.isNestedScrollingEnabled = false

        adapter = TagsSwitchAdapter(activity, bus, followService, trackerService)
        adapter?.updateTags(node, map)
        list.adapter = adapter

        moreButton?.let {
            // With 7 tags, 7 > 5, so the button appears and the list is clipped to five rows. With
            // exactly 5 tags, the button is hidden.
            if(node.allTags.size > DEFAULT_ITEM_LIMIT) {
                it.visibility = View.VISIBLE
                list.layoutParams.height = tagsSwitchItemHeight * DEFAULT_ITEM_LIMIT
                // A reused holder may still be expanded. Undoing one 180° arrow turn and restoring
                // the label makes the view match the clipped height again.
                if (expanded) {
                    expanded = false
                    arrow?.let { a -> a.rotation = a.rotation - 180f }
                    moreButtonText?.text = itemView.resources.getString(R.string.more_notifications)
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The older delegate's bind (TagsSwitchListAdapterDelegate, for ContentAdapter): the older
     * list adapter, which injects its own services.
     */
    fun setData(node: Node, map: MutableMap<Any, Any>) {
        // The unchecked cast is not checked at runtime. A map with other key or value types only
        // fails later, when the adapter reads it.
        val listAdapter = TagsSwitchListAdapter(itemView.context as Activity)
        @Suppress("UNCHECKED_CAST")
        listAdapter.setData(node, map as MutableMap<String, Boolean>)
        list.layoutManager = LinearLayoutManager(itemView.context)
        list.isNestedScrollingEnabled = false
        list.adapter = listAdapter
    }

    @OnClick(R.id.moreButton)
    @Optional
    fun onMoreButtonClicked() {
        // If expanded, the list shrinks back to five rows. Otherwise it grows to its full height.
        // Either way the flag flips and the label changes to match.
        if (animating) return
        else if (expanded) {
            ViewAnimations.animateHeight(list, true, tagsSwitchItemHeight * DEFAULT_ITEM_LIMIT)
            expanded = !expanded
            moreButtonText?.text = itemView.resources.getString(R.string.more_notifications)
        } else {
            ViewAnimations.expand(list, true)
            expanded = !expanded
            moreButtonText?.text = itemView.resources.getString(R.string.less_notifications)
        }

        // Each click turns the arrow by another 180°, so it flips between two directions. Clearing
        // the flag on cancel as well as on end keeps clicks from being blocked for good.
        arrow?.animate()?.rotationBy(180f)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                // irrelevant here
            }
        })?.start()
    }

    @OnClick(R.id.settingsButtonText)
    @Optional
    fun onSettingsButtonClicked() {
        val configureIntent = Intent(itemView.context, SettingsActivity::class.java)
        configureIntent.putExtra("screen", SettingsScreen.NOTIFICATIONS)
        itemView.context.startActivity(configureIntent)
    }

    companion object {
        /**
         * Number of rows shown while collapsed. Only nodes with more tags than this show the more
         * button.
         */
        private const val DEFAULT_ITEM_LIMIT: Int = 5
    }
}
