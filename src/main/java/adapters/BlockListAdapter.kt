/*
 * Turns a block's articles into a flat list of Content2 rows and lets an adapter delegates manager
 * choose, create and bind the view for each row. addBlockItems classifies each article by promo
 * template and type and appends it to the shared items list. Every RecyclerView callback then
 * passes that list and the position to the manager. Because rows are only appended, calling
 * addBlockItems for several blocks stacks their articles in call order.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso as ImageLoader
import app.adapters.AutoscaleArticleDelegate
import app.adapters.AutoscaleColumnDelegate
import app.readstate.ReadStateRepository
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageAdapterDelegate
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as DelegatesManager
import org.greenrobot.eventbus.EventBus

/**
 * Uses adapter delegates to draw items in autoscale layout.
 *
 * Each item in the block is drawn as a promo image, a column or an article, depending on its promo template and type.
 */
class BlockListAdapter(
    activity: Activity,
    private val bus: EventBus,
    private val picasso: ImageLoader,
    private val trackerService: AnalyticsTracker,
    private val readStateRepository: ReadStateRepository,
    private val configService: AppConfig

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Grows only through addBlockItems; nothing in this adapter removes rows.
     */
    private val items: ArrayList<Content2> = ArrayList<Content2>()

    /**
     * getItemViewType and both view holder callbacks are answered by whichever of these three
     * delegates accepts the row at the given position.
     */
    private val delegatesManager: DelegatesManager<List<Content2>> = DelegatesManager<List<Content2>>()
        .addDelegate(
            AutoscaleArticleDelegate(
                activity,
                bus,
                picasso,
                trackerService
            )
        )
        .addDelegate(
            AutoscaleColumnDelegate(
                activity,
                bus,
                picasso,
                trackerService,
                readStateRepository
            )
        )
        .addDelegate(
            AutoscalePromoImageAdapterDelegate(
                activity,
                bus,
                picasso,
                trackerService
            )
        )

    /**
     * Adds the articles of the block to this adapter, skipping the first "skip" articles
     */
    fun addBlockItems(block: Block, skip: Int) {
        // Copies the articles so that dropping the leading ones leaves the block's own list
        // unchanged.
        val tmp = ArrayList<BaseSectionItem>(block.articles)
        var skipped: Int = skip
        // Removes at most skip items from the front: 5 articles with skip 2 leave articles 3 to 5,
        // a skip of zero or less removes nothing, and a skip above the list size empties it.
        while (tmp.size > 0 && skipped > 0) {
            tmp.removeAt(0)
            skipped--
        }

        for (item in tmp) {
            // The IMAGE promo template is checked before the type, so an image-promoted column
            // still becomes a promo image row; other columns get the column type and everything
            // else the article type.
            val type: Content2.ContentType? =
                if (BaseSectionItem.PromoTemplate.IMAGE == item.promoTemplate) {
                    Content2.ContentType.AUTOSCALE_ITEM_PROMO_IMAGE
                } else {
                    if (BaseSectionItem.Type.COLUMN == item.type) {
                        Content2.ContentType.AUTOSCALE_ITEM_COLUMN
                    } else {
                        Content2.ContentType.AUTOSCALE_ITEM_ARTICLE
                    }
                }
            // Each row keeps its article together with the block, the block url and a fresh style
            // sheet instance.
            items.add(Content2(type, item, block.url, NieuwsStyleSheet(), block))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Forwarded after the default handling so that the delegate behind the holder receives the
     * attach event as well.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        delegatesManager.onViewAttachedToWindow(holder)
    }

    /**
     * Mirrors the attach forwarding, so the delegate sees the matching detach for each holder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        delegatesManager.onViewDetachedFromWindow(holder)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
