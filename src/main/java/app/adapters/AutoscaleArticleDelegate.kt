/*
 * Binds autoscale article entries, those with type AUTOSCALE_ITEM_ARTICLE, into an
 * AutoscaleItemViewHolder built from the article list-item layout. onBindViewHolder hands the
 * BaseSectionItem in data to the holder's own bind, then fixes the image size and picks the title
 * color. The color step reads the Block from the first element of args and the current
 * ColorModeManager style on every bind, so a change of color mode shows on the next rebind.
 */
package app.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.LabelType
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import org.greenrobot.eventbus.EventBus

/**
 * The activity is used for inflation and resources; the bus, Picasso and tracker are only passed
 * on to each new holder.
 */
class AutoscaleArticleDelegate(
    private val activity: Activity,

    private val bus: EventBus,
    private val picasso: Picasso,
    private val trackerService: AnalyticsTracker
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(
            R.layout.viewholder_blockitem_autoscale_listitem, parent,
            false
        )
        return AutoscaleItemViewHolder(
            view,
            bus,
            picasso,
            trackerService
        )
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.AUTOSCALE_ITEM_ARTICLE
    }

    override fun onBindViewHolder(
        items: List<Content2>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // This cast only holds for holders created by onCreateViewHolder above; any other holder
        // type throws ClassCastException.
        viewHolder as AutoscaleItemViewHolder

        val rootSectionItem = item.data
        // Items whose data is not a BaseSectionItem are left unbound, so a recycled holder keeps
        // what it last showed.
        if (rootSectionItem is BaseSectionItem) {

            val sectionItem = rootSectionItem as BaseSectionItem?
            viewHolder.bind(sectionItem, null)
            // The size comes from dimension resources in pixels and is set after bind, so it takes
            // precedence over any size set before it.
            viewHolder.image?.layoutParams?.height = activity.resources.getDimensionPixelSize(R.dimen.autoscale_item_image_height)
            viewHolder.image?.layoutParams?.width = activity.resources.getDimensionPixelSize(R.dimen.autoscale_item_image_width)

            item.args?.let {
                val block = it.getOrNull(0)
                // Title color and background change only when the first argument is a Block; with
                // null or empty args they keep their earlier values.
                if (block is Block) {
                    viewHolder.setBlock(block)
                    val readarticlesPreference = ColorModeManager.colorModeStyle

                    // For example, an item with isRead true, a holder that has imageReadMask, and
                    // a label type other than LIVE_BLOG or LIVE gets readArticleOrVideoColor,
                    // while a read LIVE item gets primaryTextColor.
                    if (sectionItem?.isRead == true && viewHolder.imageReadMask != null && sectionItem.labelType != LabelType.LIVE_BLOG && sectionItem
                            .labelType != LabelType.LIVE) {
                        viewHolder.title?.setTextColor(
                            activity.resources.getColor(
                                readarticlesPreference.readArticleOrVideoColor
                            )
                        )

                    } else {
                        viewHolder.title?.setTextColor(
                            activity.resources.getColor(
                                readarticlesPreference.primaryTextColor
                            )
                        )
                        // 0 is a fully transparent ARGB color, which clears any background the
                        // recycled view had.
                        viewHolder.itemView.setBackgroundColor(0)

                    }
                }
            }


        }
    }

}
