/*
 * Draws a blank spacer row for EMPTY_SPACE items, with its height taken from the item's data and
 * its color from its args. ColoredWhiteSpaceDelegate extends this class and shares its activity
 * and holder.
 */
package app.adapters

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

open class WhiteSpaceDelegate(protected val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = activity.layoutInflater.inflate(R.layout.viewholder_white_space, parent, false)
        return WhiteSpaceViewHolder(viewHolder)
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.EMPTY_SPACE
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item: Content2 = items[position]

        val height = item.data
        // Int data is a height in pixels; any other data keeps the current height.
        if (height is Int) {
            val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = height
        }
         // White is set first so a recycled row loses any earlier color. A first argument that is
         // an Int color, such as 0xFFFF0000.toInt() for red, then replaces it.
         holder.itemView.setBackgroundColor(Color.WHITE)
        item.args?.let {
            val color = it.getOrNull(0)
            if (color is Int) {
                holder.itemView.setBackgroundColor(color)
            }
        }
    }

    inner class WhiteSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
