/*
 * Draws a spacer whose background follows the color mode, reusing the white-space layout and
 * holder from WhiteSpaceDelegate and overriding only the matching and binding.
 */
package app.adapters

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R

class ColoredWhiteSpaceDelegate(activity: Activity) : WhiteSpaceDelegate(activity) {
    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.EMPTY_SPACE_COLORED
    }

    override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val colormodePreference = ColorModeManager.colorModeStyle
        holder.itemView.setBackgroundColor(activity.resources.getColor(colormodePreference.sectionBackgroundColor))
        val item: Content2 = items[position]
        val height = item.data
        // Int data of 0 gives the grey_blocks_divider dimension, and any other Int, such as 24, is
        // used as 24 pixels. Non-Int data leaves the height unchanged, and args are not read here.
        when (height) {
            is Int -> if (height == 0) {
                holder.itemView.layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.grey_blocks_divider)
            } else {
                val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = height
            }
        }
    }
}
