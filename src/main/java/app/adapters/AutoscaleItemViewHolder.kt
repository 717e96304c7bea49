/*
 * Gives the autoscale delegates a section-item holder whose image-request hook adds nothing, so
 * all other binding is inherited from BaseSectionItemViewHolder.
 */
package app.adapters

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import android.view.View
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

/**
 * Both autoscale delegates build this holder and pass their bus, Picasso and tracker straight to
 * the base constructor.
 */
class AutoscaleItemViewHolder(itemView: View, bus: EventBus, picasso: Picasso, trackerService: AnalyticsTracker) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {
    override fun configureImageRequest(requestCreator: RequestCreator) {
        // Autoscale items load their image without extra request settings.
    }
}
