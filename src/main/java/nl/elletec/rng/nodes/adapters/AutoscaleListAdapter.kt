/*
 * Lists a block's articles, minus the leading ones already shown in the opening. Each article gets
 * a content type, and AdapterDelegatesManager hands creation, binding and attach or detach events
 * to the three delegates registered in init. setBlock fills the content list, and getItemViewType
 * and onBindViewHolder read it by position.
 */
package nl.elletec.rng.nodes.adapters

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageListItemAdapterDelegate
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet

class AutoscaleListAdapter(activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setBlock only appends to this list and nothing here clears it, so each call adds more items.
     */
    private val contents: MutableList<Content> = ArrayList()

    /**
     * Chooses the view type for each Content by asking the registered delegates in turn.
     */
    private val delegatesManager: AdapterDelegatesManager<MutableList<Content>>
    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(contents, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(contents, position, holder)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * With 5 articles and articlesInOpening = 2, only articles 3 to 5 are added. A count at or
     * above the article total leaves nothing, and zero or a negative count skips nothing.
     */
    fun setBlock(block: Block, articlesInOpening: Int) {
        // Works on a copy, so the block's own article list is never shortened.
        val validArticles = ArrayList(block.articles)
        var i = articlesInOpening
        while (validArticles.size > 0 && i > 0) {
            validArticles.removeAt(0)
            i--
        }
        for (item in validArticles) {
            // The promo template is checked first, so a column whose promo template is IMAGE still
            // gets the promo-image type.
            val type = if (BaseSectionItem.PromoTemplate.IMAGE == item.promoTemplate) {
                Content2.ContentType.AUTOSCALE_ITEM_PROMO_IMAGE
            } else if (BaseSectionItem.Type.COLUMN == item.type) {
                Content2.ContentType.AUTOSCALE_ITEM_COLUMN
            } else {
                Content2.ContentType.AUTOSCALE_ITEM_ARTICLE
            }

            // Each item gets its own NieuwsStyleSheet and keeps a reference to the block and the
            // block URL.
            contents.add(Content(type, item, block.url, NieuwsStyleSheet(), block))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The manager passes attach and detach to the delegate that matches the holder's view
        // type.
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        delegatesManager.onViewDetachedFromWindow(holder)
    }

    init {
        RngApplication.get(activity).component().inject(this)
        delegatesManager = AdapterDelegatesManager()

        // Each addDelegate call gives the delegate the next free view type, so the order of
        // registration sets the view type numbers.
        delegatesManager.addDelegate(AutoscaleAritcleListItemAdapterDelegate(activity))
                .addDelegate(AutoscaleColumnListItemAdapterDelegate(activity))
                .addDelegate(AutoscalePromoImageListItemAdapterDelegate(activity))
    }
}
