/*
 * Provides a concrete section item holder that passes its EventBus, Picasso and AnalyticsTracker
 * straight to BaseSectionItemViewHolder and leaves every image request unchanged, since its
 * configureImageRequest override does nothing.
 */
package nl.elletec.rng.nodes.delegates

import android.view.View

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder
import nl.elletec.rng.service.AnalyticsTracker

import org.greenrobot.eventbus.EventBus

class ViewHolder(itemView: View, bus: EventBus, picasso: Picasso, trackerService: AnalyticsTracker) : BaseSectionItemViewHolder(itemView, bus, picasso, trackerService) {
    override fun configureImageRequest(requestCreator: RequestCreator) = Unit
}
