/*
 * Renders BLOCK_GRID_ITEM entries with the section-item article layout and a
 * BaseSectionItemViewHolder. onBindViewHolder lets the holder bind the BaseSectionItem value with
 * null as its second argument. It then sets the image to a 1.6 aspect ratio, limits the title to
 * two lines and clears the row background.
 */
package app.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.widget.AspectRatioImageView
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso as ImageLoader
import org.greenrobot.eventbus.EventBus

class GridItemAdapterDelegate(private val activity: Activity,
                              private val bus: EventBus,
                              private val picasso: ImageLoader,
                              private val trackerService: AnalyticsTracker) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    companion object {
        const val SPAN_COUNT = 8
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = activity.layoutInflater.inflate(R.layout.viewholder_section_item_article, parent, false)
        return BaseSectionItemViewHolder(v, bus, picasso, trackerService)
    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.BLOCK_GRID_ITEM
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position]
        val vh = viewHolder as BaseSectionItemViewHolder

        // A value of any other type skips binding, but the background is still cleared below.
        if (item.value is BaseSectionItem) {
            vh.bind(item.value as BaseSectionItem, null)

            // The ratio is only set when the layout's image view is an AspectRatioImageView.
            if (vh.image is AspectRatioImageView)
                (vh.image as AspectRatioImageView).setAspectRatio(1.6f)

            vh.title?.setLines(2)
        }

        // Colour 0 is fully transparent in ARGB and is applied on every bind, whatever the value.
        viewHolder.itemView.setBackgroundColor(0)
    }
}
