/*
 * Renders a blank spacer row for EMPTY_SPACE items, whose height comes from the item's data and
 * whose background comes from the first optional parameter. The class is open so that a subclass
 * can reuse its view holder creation.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.collections.getOrNull

import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

open class EmptySpaceAdapterDelegate(protected var activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content>>() {

    init {
        RngApplication.get(activity).component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type === Content2.ContentType.EMPTY_SPACE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.viewholder_white_space, parent, false)
        return WhiteSpaceViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val content = items[position]
        if (content.data is Int) {
            // The Int in data is a height in pixels. If data is not an Int, the height stays as it
            // was, which for a reused holder is the previous row's height.
            holder.itemView.layoutParams.height = content.data as Int
        }

        // Reset to white on every bind, because holders are reused. Only afterwards does an Int in
        // optionalParams[0] override it as a color value, while an empty or null list keeps white.
        holder.itemView.setBackgroundColor(Color.WHITE)
        content.optionalParams?.getOrNull(0)?.let {
            if (it is Int) {
                holder.itemView.setBackgroundColor(it)
            }
        }
    }

    inner class WhiteSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
