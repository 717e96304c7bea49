package viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.utils.AdUtils

/**
 * One row of an ad block. The first bind adds an ad view to the row; every bind loads the slot's
 * ad into it with the slot's sizes and targeting.
 */
class AdBlockViewHolder(private val container: ViewGroup) : RecyclerView.ViewHolder(container) {

    private var adView: PublisherAdView? = null

    fun bind(data: AdData, position: Int) {
        val view = adView ?: PublisherAdView(container.context).also {
            it.adUnitId = AdUtils.buildAdUnitId(container.context, data)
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
