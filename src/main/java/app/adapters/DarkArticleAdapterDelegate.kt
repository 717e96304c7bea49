/*
 * Styles SECTION_ITEM_ARTICLE_DARK entries: view creation and binding come from
 * SectionItemArticleDelegate, then each non-null content view is painted black and the title
 * white.
 */
package app.adapters

import android.app.Activity
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import com.squareup.picasso.Picasso as ImageLoader
import org.greenrobot.eventbus.EventBus

class DarkArticleAdapterDelegate(activity: Activity,
                                 bus: EventBus,
                                 picasso: ImageLoader,
                                 trackerService: AnalyticsTracker) : SectionItemArticleDelegate(activity, bus, picasso, trackerService) {

    public override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The parent binds first, so the colours set below override anything it applied.
        super.onBindViewHolder(items, position, holder, payloads)

        val vh = holder as BaseSectionItemViewHolder
        vh.contentViews?.forEach {
            // Opaque black in ARGB; as a literal it exceeds Int range and is a Long, so toInt()
            // yields the negative Int the view expects.
            it?.setBackgroundColor(0xFF000000.toInt())
        }

        vh.title?.setTextColor(Color.WHITE)
    }

    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.SECTION_ITEM_ARTICLE_DARK
    }

}
