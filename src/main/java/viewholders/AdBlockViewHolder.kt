package viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.utils.AdUtils

/**
 * One row of an ad block. A bind adds an ad view for the slot's ad unit when the row has none; every bind loads the slot's
 * ad into it with the slot's sizes and targeting.
 */
class AdBlockViewHolder(private val container: ViewGroup) : RecyclerView.ViewHolder(container) {

    private var adView: PublisherAdView? = null

    fun bind(data: AdData, position: Int) {
        val adUnitId = AdUtils.buildAdUnitId(container.context, data)
        val view = adView?.takeIf { it.adUnitId == adUnitId } ?: PublisherAdView(container.context).also {
            adView?.let { old ->
                container.removeView(old)
                old.destroy()
            }
            it.adUnitId = adUnitId
            container.addView(it)
            adView = it
        }
        view.setAdSizes(*data.adSizes)
        val request = PublisherAdRequest.Builder()
        for ((key, value) in AdUtils.buildAdParams(container.context, data)) {
            request.addCustomTargeting(key, value)
        }
        view.loadAd(request.build())
    }
}
