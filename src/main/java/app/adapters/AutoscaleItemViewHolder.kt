package app.adapters

import an.u_2
import an.y_2
import android.view.View
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import zv.c_2

/**
 * Both autoscale delegates use this holder. It differs from its base only in
 * configureImageRequest.
 */
class AutoscaleItemViewHolder(itemView: View, bus: c_2, picasso: u_2, trackerService: AnalyticsTracker) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {
    override fun configureImageRequest(requestCreator: y_2) {
        // Autoscale items load their image without extra request settings.
    }
}
