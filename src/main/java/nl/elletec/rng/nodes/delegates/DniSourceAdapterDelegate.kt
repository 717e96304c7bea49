/*
 * Shows rows for list items typed DNI_SOURCE in a RecyclerView built from adapter delegates.
 * isForViewType claims a position by its content type. onCreateViewHolder inflates the source row,
 * whose holder binds its two text views through ButterKnife. onBindViewHolder fills those views
 * from the item's Source data, casting both the holder and the data, so it relies on isForViewType
 * having matched the position first.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nl.elletec.rng.data.entity.dni.Source
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

class DniSourceAdapterDelegate(private val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.getLayoutInflater().inflate(R.layout.viewholder_source, parent, false)
        return SourceViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.DNI_SOURCE
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val sourceViewHolder = holder as SourceViewHolder
        val content = items[position]
        val data = content.data

        // A DNI_SOURCE item whose data is not a Source stops binding with an exception instead of
        // showing an empty row.
        if (data !is Source) {
            throw RuntimeException("SourceViewHolder can handle only Content with ArticleSource data")
        }

        val source = data

        UrlUtils.setTextOrHide(sourceViewHolder.authorView, source.author)
        UrlUtils.setTextOrHide(sourceViewHolder.sourceView, source.source)
        // The source line is only shown when there is no author
        val isGreyText = !TextUtils.isEmpty(source.author)
        sourceViewHolder.sourceView.visibility = if (isGreyText) View.GONE else View.VISIBLE

    }

    internal inner class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.author)
        internal lateinit var authorView: TextView

        @BindView(R.id.source)
        internal lateinit var sourceView: TextView

    }
}
