/*
 * Styles article section items of type SECTION_ITEM_ARTICLE_DARK. It reuses the parent delegate's
 * holder creation and binding, then forces a black background and a white title on top of them.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder

class SectionItemArticleDarkDelegate(activity: Activity) : SectionItemArticleAdapterDelegate(activity) {

    init {
        RngApplication.get(activity).component().inject(this)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean
            = items[position].type == Content2.ContentType.SECTION_ITEM_ARTICLE_DARK

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // super must run first: the colors set afterwards overwrite whatever the parent applied,
        // and reversing the order would lose the dark styling.
        super.onBindViewHolder(items, position, holder, payloads)
        val itemViewHolder = holder as BaseSectionItemViewHolder
        // Both the list and its entries may be null; missing ones are skipped.
        itemViewHolder.contentViews?.forEach { it?.setBackgroundColor(Color.BLACK) }
        itemViewHolder.title?.setTextColor(Color.WHITE)
    }
}
