/*
 * Binds a column-style section item. The base delegate's binding runs first, and then the title
 * view is restyled with white text, a columnist label colour and font, and a transparent
 * background. After that the item's payload is bound and the row background is set from the
 * current colour mode. Only SECTION_ITEM_COLUMN items are handled.
 */
package app.adapters

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus

class SectionItemColumnDelegate(
    activity: Activity,
    bus: EventBus,
    picasso: Picasso,
    trackerService: AnalyticsTracker
) : SectionItemDelegate(activity, bus, picasso, trackerService) {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.viewholder_section_item_column, parent, false)
        // The holder is built from the bus, picasso and trackerService that SectionItemDelegate
        // exposes.
        return ColumnViewHolder(view, bus, picasso, trackerService)
    }

    public override fun onBindViewHolder(items: List<Content2>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The superclass binding runs first, so the styling below is applied after it and wins for
        // the same properties.
        super.onBindViewHolder(items, position, viewHolder, payloads)
        // This cast relies on onCreateViewHolder in this class producing ColumnViewHolder
        // instances.
        val holder = viewHolder as ColumnViewHolder
        val chapeauAndTitle = holder.chapeauAndTitle

        if (chapeauAndTitle != null) {
            chapeauAndTitle.setTextColor(Color.WHITE)
            // The label colour is passed as a resource id, while the text colour above is a
            // literal ARGB int.
            chapeauAndTitle.setLabelColor(R.color.columnist_text)
            chapeauAndTitle.setLabelFont(R.font.rtl_graphik_semibold)
            chapeauAndTitle.setBackgroundColor(Color.TRANSPARENT)
        }

        holder.bindPayload(items[position])

        val colorModeStyle = ColorModeManager.getColorModeStyle()
        holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(colorModeStyle.contentBackgroundColor))
    }

    public override fun isForViewType(items: List<Content2>, i: Int): Boolean {
        return items[i].type === Content2.ContentType.SECTION_ITEM_COLUMN
    }

}
