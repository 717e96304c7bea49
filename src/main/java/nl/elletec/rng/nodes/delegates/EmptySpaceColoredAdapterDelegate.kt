/*
 * Reuses the spacer row for EMPTY_SPACE_COLORED items but paints it with the current color mode's
 * section background. It replaces the parent's binding entirely, so any optional color parameter
 * is ignored.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import nl.elletec.rng.R
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

class EmptySpaceColoredAdapterDelegate(activity: Activity) : EmptySpaceAdapterDelegate(activity) {

    override fun isForViewType(items: List<Content>, position: Int): Boolean {
        return items[position].type === Content2.ContentType.EMPTY_SPACE_COLORED
    }

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val colorModeStyle = ColorModeManager.getColorModeStyle()
        holder.itemView.setBackgroundColor(activity.resources.getColor(colorModeStyle.sectionBackgroundColor))

        val content = items[position]
        if (content.data is Int) {
            // also support 0: just use height of normal divisor
            val paddingHeight = content.data as Int
            // For example, data 0 gives the grey_blocks_divider dimension in pixels, while data 24
            // gives a 24 px height.
            if (paddingHeight == 0) {
                holder.itemView.layoutParams.height = activity.resources.getDimensionPixelSize(R.dimen.grey_blocks_divider)

            } else {
                holder.itemView.layoutParams.height = paddingHeight
            }
        }
    }
}
