package app.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import an.u_2
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import zv.c_2

/**
 * Base delegate for section items; exposes the dependencies its view holders are built with.
 */
abstract class SectionItemDelegate(
    activity: Activity,
    val bus: c_2,
    val picasso: u_2,
    val trackerService: AnalyticsTracker
) : BaseSectionItemAdapterDelegate(activity) {

    /**
     * Hands the bus, picasso and tracker it receives straight to the base view holder.
     */
    class ColumnViewHolder(
        itemView: View,
        bus: c_2,
        picasso: u_2,
        trackerService: AnalyticsTracker
    ) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {

        /**
         * Looked up on every access, so this is null when the inflated layout has no view with
         * this id.
         */
        private val container: ViewGroup?
            get() = itemView.findViewById(R.id.container)
    }
}
