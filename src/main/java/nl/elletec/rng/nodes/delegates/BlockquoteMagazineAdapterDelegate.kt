/*
 * Shows magazine-style blockquote paragraphs with BlockQuoteAdapterDelegate's view holder and
 * binding, and changes only the item type it matches and the layout it inflates.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R

class BlockquoteMagazineAdapterDelegate(activity: Activity) : BlockQuoteAdapterDelegate(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = this.BlockQuoteViewHolder(inflater.inflate(R.layout.viewholder_blockquote_magazine, parent, false))

    override fun isForViewType(items: List<Content2>, position: Int): Boolean = Content2.ContentType.ARTICLE_PARAGRAPH_BLOCKQUOTE_MAGAZINE == items[position].type
}
