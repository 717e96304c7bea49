/*
 * Renders a BLOCK_ADS row as a horizontally scrolling list of ad slots. The delegate gets its
 * event bus from the application's injection component when it is constructed. It inflates a row
 * that holds one RecyclerView. On bind it builds an AdBlockAdapter from the item's Block data and
 * the Section passed as its first optional parameter.
 */
package nl.elletec.rng.nodes.delegates.consent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import kotterknife.bindView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.adapters.AdBlockAdapter
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class AdBlockAdapterDelegate(val activity: Activity) : ConsentAdapterDelegate() {

    /**
     * Overrides the base delegate's bus property and stays uninitialised until the injection in
     * the init block runs.
     */
    @Inject override lateinit var bus: EventBus

    init {
        RngApplication.get(activity).component().inject(this)
    }

    public override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_ADS
    }

    override fun createDelegateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_ad_block, parent, false)
        return BlockViewHolder(view)
    }

    override fun bindOtherViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val blockViewHolder = holder as BlockViewHolder
        val blockContentItem = items[position]
        // Binding happens only when the data is a Block and the first optional parameter is a
        // Section. For any other shape, including null or empty optional parameters, the holder is
        // left as it was.
        if (blockContentItem.data is Block) {
            if (blockContentItem.optionalParams != null && blockContentItem.optionalParams!!.isNotEmpty() ) {
                if (blockContentItem.optionalParams!![0] is Section) {
                    val block = blockContentItem.data as Block
                    val section = blockContentItem.optionalParams!![0] as Section
                    // A fresh horizontal LinearLayoutManager is set on every bind. Disabling
                    // nested scrolling keeps the inner list from joining the outer list's nested
                    // scroll.
                    val layoutManager = LinearLayoutManager(activity)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    blockViewHolder.list.layoutManager = layoutManager
                    blockViewHolder.list.setHasFixedSize(true)
                    blockViewHolder.list.isNestedScrollingEnabled = false

                    // A new adapter is created on every bind, scoped to this section and filled
                    // with the block's ad slots.
                    val item = AdBlockAdapter(activity, section)
                    item.setSlots(block.adSlots)
                    blockViewHolder.list.adapter = item
                }
            }
        }
    }

    inner class BlockViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {
        val list: RecyclerView by bindView(R.id.list)

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
