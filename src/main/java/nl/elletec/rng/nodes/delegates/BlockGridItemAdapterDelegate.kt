/*
 * Shows list entries of type BLOCK_GRID_ITEM with the article section-item layout and leaves the
 * binding to BaseSectionItemViewHolder. After the holder's own bind, it forces the image's aspect
 * ratio when the image is an AspectRatioImageView and limits the title to two lines. It then
 * clears the row background. Dependencies are injected in init and handed to each new holder.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.widget.AspectRatioImageView
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class BlockGridItemAdapterDelegate(private val activity: Activity) :
    AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var picasso: Picasso

    @Inject
    internal lateinit var trackerService: AnalyticsTracker

    init {
        RngApplication[activity].component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_GRID_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater
            .inflate(R.layout.viewholder_section_item_article, parent, false)
        // Every holder shares the delegate's injected bus, picasso and trackerService instances.
        return BaseSectionItemViewHolder(view, bus, picasso, trackerService)
    }

    override fun onBindViewHolder(
        items: List<Content>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        val holder = viewHolder as BaseSectionItemViewHolder

        val data = item.data

        // Data that is not a BaseSectionItem skips binding and the layout tweaks, but the
        // background is still cleared below.
        if (data is BaseSectionItem) {
            holder.bind(data, null)

            // Runs after holder.bind, so this ratio replaces any ratio bind may have set. Image
            // views of other types keep their own sizing.
            if (holder.image is AspectRatioImageView) {
                (holder.image as AspectRatioImageView).setAspectRatio(IMAGE_ASPECT_RATIO)
            }

            // setLines fixes the title height at exactly two lines, so short and long titles take
            // the same space.
            holder.title?.setLines(2)
        }

        // clear the item's background colour
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {

        private const val IMAGE_ASPECT_RATIO = 1.6f
    }
}
