/*
 * Shows poll paragraphs inside an article. Items typed ARTICLE_PARAGRAPH_POLL get the paragraph
 * poll layout wrapped in BasePollAdapterDelegate's InlinePollViewHolder, and the VoteRepository is
 * only passed on to that base class.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rtlnieuws.R

class InlinePollAdapterDelegate(activity: Activity, pollService: VoteRepository) : BasePollAdapterDelegate(activity, pollService) {

    override fun isForViewType(items: List<Content2>, position: Int): Boolean = items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_POLL

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = this.InlinePollViewHolder(inflater.inflate(R.layout.viewholder_paragraph_poll, parent, false))
}
