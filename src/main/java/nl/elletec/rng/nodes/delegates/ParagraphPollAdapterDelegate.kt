/*
 * Matches ARTICLE_PARAGRAPH_POLL items and inflates the paragraph poll layout, using the inflater
 * from BasePollAdapterDelegate. It does not override binding, so the base class binds the
 * InlinePollViewHolder.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

class ParagraphPollAdapterDelegate(activity: Activity)
    : BasePollAdapterDelegate(activity) {

    init {
        RngApplication.get(activity).component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.ARTICLE_PARAGRAPH_POLL
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = _inflater.inflate(R.layout.viewholder_paragraph_poll, parent, false)
        return InlinePollViewHolder(view)
    }
}
