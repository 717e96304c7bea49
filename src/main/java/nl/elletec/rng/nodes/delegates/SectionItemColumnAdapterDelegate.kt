/*
 * Renders column section items with a column-specific layout instead of the base article layout.
 * It then restyles the shared binding: white title text, columnist label color and font, a
 * transparent title background, padding from the item, and the color-mode background. The holder's
 * bus, Picasso, tracker and inflater come from fields inherited from the base delegate.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2

/**
 * Delegate for section item columns.
 */
class SectionItemColumnAdapterDelegate(activity: Activity) : SectionItemColumnBaseAdapterDelegate(activity) {

    init {
        RngApplication.get(activity).component().inject(this)
    }

    /**
     * Matches the same type as the base; identity comparison is sound because each enum constant
     * is a single instance.
     */
    override fun isForViewType(items: List<Content>, position: Int): Boolean
        = items[position].type === Content2.ContentType.SECTION_ITEM_COLUMN

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
        = ColumnViewHolder(_inflater.inflate(R.layout.viewholder_section_item_column, parent, false), _bus, _picasso, _trackerService)

    override fun onBindViewHolder(items: List<Content>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // super binds first so the styling below replaces the parent's.
        super.onBindViewHolder(items, position, holder, payloads)

        // set text color
        (holder as ColumnViewHolder).chapeauAndTitle?.let {
            it.setTextColor(Color.WHITE)
            it.setLabelColor(R.color.columnist_text)
            it.setLabelFont(R.font.rtl_graphik_semibold)
            // Transparent so the row background set at the end shows behind the title.
            it.setBackgroundColor(Color.TRANSPARENT)
        }

        // Setup padding
        holder.bindPayload(items[position])

        // color mode stuff
        val colorModeStyle = ColorModeManager.colorModeStyle
        // Unlike the puzzle block delegate, this skips the Utils.hasColorModes() check; set last,
        // it overrides any background the parent applied.
        holder.itemView.setBackgroundColor(
                holder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor))
    }
}
