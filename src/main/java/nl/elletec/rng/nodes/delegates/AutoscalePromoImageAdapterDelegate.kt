/*
 * Handles autoscale promo image items by reusing PromoImageAdapterDelegate for everything except
 * the type check and the inflated layout, so binding and clicks work as for other promo images.
 */
package nl.elletec.rng.nodes.delegates

import com.squareup.picasso.Picasso
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rtlnieuws.R
import org.greenrobot.eventbus.EventBus
class AutoscalePromoImageAdapterDelegate(
        activity: Activity,
        bus: EventBus,
        picasso: Picasso,
        trackerService: AnalyticsTracker) : PromoImageAdapterDelegate(activity, bus, picasso, trackerService) {

    override fun isForViewType(items: MutableList<Content2>, position: Int): Boolean =
            Content2.ContentType.AUTOSCALE_ITEM_PROMO_IMAGE == items[position].type

    /**
     * The autoscale layout is wrapped in the parent's BasePromoSectionItemViewHolder with the
     * parent's actionHandler and promoService.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return this.BasePromoSectionItemViewHolder(
                this.inflater.inflate(R.layout.viewholder_autiscale_list_item_promo_image, parent, false),
                actionHandler, promoService)
    }
}
