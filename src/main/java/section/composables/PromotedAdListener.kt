package section.composables

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import rw.Logger2

/**
 * Logs failed loads. On q(), it requests layout from the root view, not just the ad view.
 */
class PromotedAdListener(private val adView: AdManagerAdView) : AdListener() {
	override fun onAdFailedToLoad(adError: LoadAdError) {
		super.onAdFailedToLoad(adError)
		// Code to be executed when an ad request fails.
		Logger2.log(
			"DPG DfpAdFailed: message = " + adError.d() +
				", cause = " + adError.a() +
				", response info = " + adError.g()
		)
	}

	override fun q() {
		super.q()

		adView.rootView.requestLayout()
	}
}
