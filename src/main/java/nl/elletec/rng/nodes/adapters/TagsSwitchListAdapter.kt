/*
 * Shows a node's tags as a list of switches that follow or unfollow each tag's follow channel. The
 * adapter holds no data until setData supplies the node and a map from channel name to checked
 * state. Binding reads that map to set each switch. Flipping a switch writes the new state back
 * into the same map, calls the follow service and tracks the event. The map object belongs to the
 * caller, so the caller sees these changes too.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import javax.inject.Inject

import kotterknife.bindOptionalView
import kotterknife.bindView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.ArticleTag
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.follow.data.models.FollowService
import nl.elletec.rng.service.TrackerService

import org.greenrobot.eventbus.EventBus

class TagsSwitchListAdapter(val activity: Activity) : RecyclerView.Adapter<TagsSwitchListAdapter.TagItemViewHolder>() {

    init {
        // Fills the lateinit services at construction, before any row is bound, because the switch
        // listeners call them.
        RngApplication.get(activity).component().inject(this)
    }

    private var items: List<ArticleTag>? = null
    private var node : Node? = null
    /**
     * Keyed by follow channel name rather than tag title; only tags whose channel name is a key
     * get a working switch.
     */
    private var stateMap: MutableMap<String, Boolean>? = null

    @Inject
    internal lateinit var trackerService: TrackerService
    @Inject
    internal lateinit var followService: FollowService
    @Inject
    internal lateinit var bus: EventBus

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_tags_switch_item,
                parent, false)
        return TagItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagItemViewHolder, position: Int) {
        items?.let {
            val item = it[position] ?: return
            holder.title?.text = item.title
            stateMap?.let { map ->
                if (map.containsKey(item.followChannel?.name)) { // Follow channelname is used for the map
                    val channelName = item.followChannel.name
                    // Clears the listener before setting isChecked, because a recycled holder
                    // still carries the previous row's listener. Without this, setting the state
                    // would follow or unfollow the wrong channel and track a spurious event.
                    holder.switcher.setOnCheckedChangeListener(null)
                    holder.switcher.isChecked = stateMap?.get(channelName) ?: false
                    // Each toggle first stores the new state in the map, so rebinding this
                    // position later shows the user's choice. Checked calls follow and tracks
                    // "Follow"; unchecked calls unfollow and tracks "Unfollow", both with the
                    // current node.
                    holder.switcher.setOnCheckedChangeListener { buttonView, isChecked ->
                        stateMap?.set(channelName, isChecked)
                        if (isChecked) {
                            followService.follow(channelName, null)
                            trackerService.trackFollowEvent("Follow",
                                    node,
                                    item.type,
                                    item.title,
                                    item.category)
                        } else {
                            followService.unfollow(channelName, null)
                            trackerService.trackFollowEvent("Unfollow",
                                    node,
                                    item.type,
                                    item.title,
                                    item.category)
                        }
                    }
                } else {
                    // Tags whose channel name is not a key show an unchecked switch with no
                    // listener, so flipping it changes only the view.
                    holder.switcher.setOnCheckedChangeListener(null)
                    holder.switcher.isChecked = false
                }
            }
        }
    }

    /**
     * Zero until setData has been called.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Replaces the node, takes the rows from node.allTags and keeps the caller's map, then rebinds
     * every row. Example: a node with 3 tags and a map holding 2 of their channel names gives 3
     * rows, 2 of which follow on toggle.
     */
    fun setData(node: Node, map: MutableMap<String, Boolean>) {
        this.node = node
        items = node.allTags
        stateMap = map
        notifyDataSetChanged()
    }

    inner class TagItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Optional binding: if the layout has no title view, title writes are skipped.
         */
        val title: TextView? by bindOptionalView(R.id.title)
        /**
         * Required binding, resolved on first access, so a layout without this id fails only when
         * a row is bound.
         */
        val switcher: Switch by bindView(R.id.switcher)

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
