/*
 * Abstract base for section item delegates. It exposes bus, picasso and trackerService as public
 * properties so subclasses can pass them to the view holders they create. It also nests the column
 * view holder used by SectionItemColumnDelegate.
 */
package app.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus

/**
 * Base delegate for section items; exposes the dependencies its view holders are built with.
 */
abstract class SectionItemDelegate(
    activity: Activity,
    val bus: EventBus,
    val picasso: Picasso,
    val trackerService: AnalyticsTracker
) : BaseSectionItemAdapterDelegate(activity) {

    /**
     * Adds no behaviour beyond BaseSectionItemViewHolder apart from a container lookup.
     */
    class ColumnViewHolder(
        itemView: View,
        bus: EventBus,
        picasso: Picasso,
        trackerService: AnalyticsTracker
    ) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {

        private val container: ViewGroup?
            get() = itemView.findViewById(R.id.container)
    }
}
