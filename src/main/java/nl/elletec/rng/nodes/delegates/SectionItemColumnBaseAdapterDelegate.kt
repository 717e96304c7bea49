/*
 * Gives column-style section delegates a shared default. It claims SECTION_ITEM_COLUMN items and
 * builds a ColumnViewHolder from the article layout, passing along the bus, Picasso instance and
 * analytics tracker held by the parent delegate. Subclasses change the layout or add styling by
 * overriding these methods and calling super.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotterknife.bindOptionalView
import nl.elletec.rng.R
import nl.elletec.rng.RngApplication
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * Base delegate for section item columns, sections may redefine templates by overriding the createViewHolder and bindViewHolder
 * call super and add specific code on their child classes.
 */

abstract class SectionItemColumnBaseAdapterDelegate(activity: Activity) : SectionItemBaseAdapterDelegate(activity) {

    init {
        // Each class in the hierarchy calls inject on the same instance from its own init block.
        RngApplication.get(activity).component().inject(this)
    }

    override fun isForViewType(items: List<Content>, position: Int): Boolean
            = items[position].type === Content2.ContentType.SECTION_ITEM_COLUMN

    /**
     * Default row layout; SectionItemColumnAdapterDelegate replaces it with the column layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = ColumnViewHolder(_inflater.inflate(R.layout.viewholder_section_item_article, parent, false), _bus, _picasso, _trackerService)

    class ColumnViewHolder(
            itemView: View,
            bus: EventBus,
            picasso: Picasso,
            trackerService: AnalyticsTracker
    ) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {
        // Looked up on first access; null when the inflated layout has no R.id.container view.
        val container: ViewGroup? by bindOptionalView(R.id.container)
    }
}
