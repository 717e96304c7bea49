/*
 * Flattens a menu tree into a RecyclerView of settings links. addItems appends each child of the
 * given root, followed straight after by that child's own children, so only two levels are shown.
 * Rows with a non-empty child list are drawn as headers. All other rows are drawn as clickable
 * links that open their URL in WebActivity. getItemViewType and onCreateViewHolder share the view
 * types 0 (header) and 1 (link).
 */
package nl.elletec.rng.follow.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.RngApplication
import nl.elletec.rng.activity.WebActivity
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rtlnieuws.R

class SettingsLinksAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<MenuItem>()

    // PUBLIC API

    fun addItems(item: MenuItem?) {
        if (item != null) {
            for (child in item.childList) {
                items.add(child)
                if (child.childList != null) {
                    items.addAll(child.childList)
                }
            }
        }
    }

    /**
     * In the example, A is type 0, while A1 (null list) and B (empty list) are type 1. An empty
     * child list therefore makes an item a link row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.childList != null && item.childList.size > 0) {
            0 // Parent type
        } else {
            1 // Child type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Colors are read on every bind, so a color-mode change shows up on rows as they are bound
        // again.
        val colorMode = ColorModeManager.getColorModeStyle()

        when (holder.getItemViewType()) {
            0 -> {
                val parentHolder = holder as ParentViewHolder
                parentHolder.name.text = item.title
                parentHolder.divider.setBackgroundColor(parentHolder.divider.resources.getColor(colorMode.sectionBackgroundColor))
            }
            1 -> {
                val childHolder = holder as ChildViewHolder
                childHolder.name.text = item.title
                // The link divider color depends directly on darkModeOn, not on the color-mode
                // style.
                childHolder.divider.setBackgroundColor(childHolder.divider.resources.getColor(if (RngApplication.darkModeOn) R.color.black else R.color.sections_divider))
                childHolder.name.setTextColor(holder.divider.resources.getColor(colorMode.getPrimaryTextColor()))
                // Set on every bind, replacing the listener a recycled holder had, so a click
                // opens the URL of the item bound now.
                childHolder.itemView.setOnClickListener({
                    WebActivity.start2(activity, item.url)
                })
            }
        } // bind view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the link layout.
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.settings_item_parent, parent, false)
            ParentViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.settings_item_child, parent, false)
            ChildViewHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object

    /**
     * Both holders look up the same ids, but in different layouts.
     */
    internal inner class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.name)

        val divider: View = itemView.findViewById(R.id.divider)
    }

    internal inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.name)

        val divider: View = itemView.findViewById(R.id.divider)
    }
}
