/*
 * Renders a settings link block as a nested vertical list. isForViewType claims positions whose
 * Content type is SETTINGS_LINK_BLOCK, and onCreateViewHolder inflates the footer layout into a
 * holder that wraps an inner RecyclerView. onBindViewHolder fills that inner list from the item's
 * MenuItem data, and does nothing for any other data type.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotterknife.bindView

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.follow.ui.SettingsLinksAdapter
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

class SettingsFooterAdapterDelegate(private val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    init {
        RngApplication[activity].component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.SETTINGS_LINK_BLOCK
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.settings_footer_block, parent, false)
        return DashboardBlockViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as DashboardBlockViewHolder
        val content = items[position]
        if (content.data is MenuItem) {
            // A new adapter is built on every bind, so when a recycled holder is bound again its
            // link list is rebuilt from the current MenuItem instead of reusing the previous
            // adapter.
            val adapter = SettingsLinksAdapter(activity)
            adapter.addItems(content.data as MenuItem)
            holder.recyclerView.adapter = adapter
            // The layout manager is also replaced on each bind, and LinearLayoutManager's default
            // keeps the inner list vertical.
            holder.recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to the enclosing delegate.
     */
    inner class DashboardBlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up lazily in itemView on first access, and throws if the inflated layout has no
         * view with this id.
         */
        val recyclerView: RecyclerView by bindView(R.id.recyclerView)
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
