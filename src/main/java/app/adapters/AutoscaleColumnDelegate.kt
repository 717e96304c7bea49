/*
 * Binds autoscale column entries, those with type AUTOSCALE_ITEM_COLUMN, into an
 * AutoscaleItemViewHolder built from the column list-item layout. After the holder's own bind, it
 * sizes the image from dimension resources and applies a fixed column look: an image background
 * drawable, white title text, a label color and font, and the primary color behind
 * chapeauAndTitle. None of these colors come from ColorModeManager, so they stay the same in every
 * color mode.
 */
package app.adapters

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.readstate.ReadStateRepository
import org.greenrobot.eventbus.EventBus

class AutoscaleColumnDelegate(
    private val activity: Activity,
    private val bus: EventBus,
    private val picasso: Picasso,
    private val trackerService: AnalyticsTracker,
    private val readStateRepository: ReadStateRepository
) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(
            R.layout.viewholder_blockitem_autoscale_listitem_column, parent,
            false
        )
        return AutoscaleItemViewHolder(
            view,
            bus,
            picasso,
            trackerService
        )
    }

    override fun isForViewType(items: List<Content2>, position: Int): Boolean {
        return items[position].type == Content2.ContentType.AUTOSCALE_ITEM_COLUMN
    }

    override fun onBindViewHolder(
        items: List<Content2>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // The cast throws ClassCastException for any holder not made by onCreateViewHolder here.
        viewHolder as AutoscaleItemViewHolder

        val rootSectionItem = item.data
        // Data that is not a BaseSectionItem leaves the holder as it was.
        if (rootSectionItem is BaseSectionItem) {


            val sectionItem: BaseSectionItem = rootSectionItem
            viewHolder.bind(sectionItem, null)
            viewHolder.image?.layoutParams?.height = activity.resources.getDimensionPixelSize(R.dimen.autoscale_item_image_height)
            viewHolder.image?.layoutParams?.width = activity.resources.getDimensionPixelSize(R.dimen.autoscale_item_image_width)
            viewHolder.image?.setBackgroundResource(R.drawable.autoscale_column_bg)
                viewHolder.chapeauAndTitle?.setTextColor(Color.WHITE)
                // The label setters take resource ids, while setTextColor and setBackgroundColor
                // take resolved color values.
                viewHolder.chapeauAndTitle?.setLabelColor(R.color.columnist_text)
                viewHolder.chapeauAndTitle?.setLabelFont(R.font.rtl_graphik_semibold)
                viewHolder.chapeauAndTitle?.setBackgroundColor(viewHolder.itemView.resources.getColor(R.color.colorPrimary))
        }
    }
}
