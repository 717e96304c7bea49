/*
 * Shows a MenuItem as a nested vertical list inside one row of a Content2 list. Each bind builds a
 * fresh SettingsLinksAdapter from the menu and attaches it, with a LinearLayoutManager, to the
 * row's inner RecyclerView. Rows whose content is not a MenuItem are left untouched.
 */
package app.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.follow.ui.SettingsLinksAdapter
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SettingsLinksDelegate(
    private val activity: Activity
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.settings_footer_block, parent, false)
        return SettingsLinksViewHolder(view)
    }


    public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type ===  Content2.ContentType.SETTINGS_LINK_BLOCK
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = viewHolder as SettingsLinksViewHolder
        val item = items[position]
        val menu = (item.content) as? MenuItem
        if(menu != null) {
            // A new adapter is created on every bind, so links from a previous binding of this
            // holder are not carried over.
            val adapter = SettingsLinksAdapter(activity)
            adapter.addItems(menu)
            holder.recyclerView.adapter = adapter
            // A new LinearLayoutManager is also attached on each bind, giving the inner list a
            // vertical layout.
            holder.recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * As an inner class, this holder keeps a reference to the enclosing delegate.
     */
    inner class SettingsLinksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The property is declared non-null, so the settings_footer_block layout is expected to
         * contain R.id.recyclerView.
         */
        val recyclerView: RecyclerView
            get() = itemView.findViewById(R.id.recyclerView)
    }

}
