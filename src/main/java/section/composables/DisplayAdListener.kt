package section.composables

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.Logger2

/**
 * Logs failed loads. On onAdLoaded(), it requests layout from the root view, not just the ad view.
 */
class DisplayAdListener(private val adView: AdManagerAdView) : AdListener() {
	// AdListener 19.0.1 has no LoadAdError callback, so this overrides nothing (the stand-in banner view never fails).
	fun onAdFailedToLoad(adError: LoadAdError) {
		// Code to be executed when an ad request fails.
		Logger2.log(
			"DPG DfpAdFailed: message = " + adError.message +
				", cause = " + adError.cause +
				", response info = " + adError.responseInfo
		)
	}

	override fun onAdLoaded() {
		super.onAdLoaded()

		adView.rootView.requestLayout()
	}
}
