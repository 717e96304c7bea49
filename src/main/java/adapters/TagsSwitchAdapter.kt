/*
 * Lists a node's tags as rows with a title and a follow switch, and turns switch flips into
 * subscribe or unsubscribe calls plus a Follow or Unfollow tracking event. updateTags must run
 * first: it sets the node, takes the node's tags and the channel-to-state map, and refreshes the
 * list. Flips are written back into that same map object, so the caller's map reflects changes
 * made in the list.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotterknife.bindOptionalView
import kotterknife.bindView
import butterknife.ButterKnife
import app.subscriptions.SubscriptionManager
import nl.elletec.rng.data.entity.ArticleTag
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus

class TagsSwitchAdapter(private val activity: Activity, private val bus: EventBus, private val followService: SubscriptionManager, private val trackerService: AnalyticsTracker) :
    RecyclerView.Adapter<TagsSwitchAdapter.TagViewHolder>() {

    private var tags: List<ArticleTag>? = null
    private var followStates: MutableMap<String, Boolean>? = null //maps channel code to follow state
    /**
     * Kept only to pass to the tracking calls in onFollowChanged.
     */
    private var node: Node? = null

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        tags?.let { articleTags ->
            articleTags[position]?.let { tag ->
                tag.also { holder.title?.text = it.title }

                // Cleared before isChecked is set, so a recycled holder's previous listener,
                // possibly for another channel, is not triggered by binding.
                holder.switcher.setOnCheckedChangeListener(null)

                //only channels with a known follow state get a working switch
                if (followStates?.containsKey(tag.followChannel?.name) == true) {

                    val channelName = tag.followChannel.name

                    holder.switcher.isChecked = followStates?.get(channelName) == true

                    holder.switcher.setOnCheckedChangeListener { button, isChecked ->
                        onFollowChanged(
                            this,
                            channelName,
                            tag,
                            button,
                            isChecked
                        )
                    }

                } else {
                    holder.switcher.isChecked = false
                }

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TagViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_tags_switch_item,
            parent,
            false
        )
        return TagViewHolder(itemView)
    }

    fun updateTags(node: Node, map: MutableMap<String, Boolean>) {

        this.node = node
        this.tags = node.allTags

        this.followStates = map

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    private fun onFollowChanged(
        sender: TagsSwitchAdapter,
        channel: String,
        tag: ArticleTag,
        button: CompoundButton,
        isChecked: Boolean
    ) {

        // The map is updated before the service call, so rebinding this row after scrolling shows
        // the new state.
        if (isChecked) {
            followStates?.put(channel, true)
            followService.subscribe(channel, null)
            trackerService.trackNodeView("Follow", node, tag.type, tag.title, tag.category)
        } else {
            followStates?.put(channel, false)

            followService.unsubscribe(channel, null)

            trackerService.trackNodeView("Unfollow", node, tag.type, tag.title, tag.category)
        }

    }

    /**
     * Views are bound lazily; the title is optional, so a layout without it leaves rows untitled,
     * while a missing switcher fails on first access.
     */
    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView? by bindOptionalView(R.id.title)
        val switcher: Switch by bindView(R.id.switcher)

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
