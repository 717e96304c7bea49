/*
 * Shows Google Ad Manager banners in Compose by wrapping a remembered AdManagerAdView in
 * AndroidView. Each banner composable watches the lifecycle as state and passes pause, resume and
 * destroy on to its view. The AndroidView factory sets sizes, unit id, accessibility and listener
 * on that view and starts the load. DisplayAd falls back to an ad-free banner when AdData has no
 * advertising id. PromotedArticleBlock lays out a row of promoted slots, and buildAdRequest turns
 * AdData into custom targeting plus a content URL.
 */
package section.composables

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import theme.AppTheme
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import nl.elletec.rng.compose.utils.observeAsState
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.utils.AdTargeting
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

@Composable
fun DisplayAd(
	modifier: Modifier = Modifier,
	adMetadata: AdData,
	onAdFreeClicked: () -> Unit,
	onGiveConsentClicked: () -> Unit
) {
	// A null advertisingId means no ad view is created at all; both callbacks are handed to
	// AdFreeVideoBanner instead.
	if (adMetadata.advertisingId == null) {
		AdFreeVideoBanner(onAdFreeClicked, onGiveConsentClicked)
	} else {
		Column(
			modifier = modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			val lifecycle = LocalLifecycleOwner.current.lifecycle
			val lifecycleEvent by lifecycle.observeAsState()

			val context = LocalContext.current
			// remember keeps one AdManagerAdView across recompositions, so the lifecycle calls
			// below and the AndroidView factory work on the same instance.
			val adView = remember { AdManagerAdView(context) }

			// This when runs during composition, so each change of the observed lifecycle event
			// leads to the matching call on the remembered view; other events do nothing.
			when (lifecycleEvent) {
				Lifecycle.Event.ON_PAUSE -> {
					adView.pause()
				}

				// Each resume continues the paused view; the request from adMetadata is built once
				// in the factory below.
				Lifecycle.Event.ON_RESUME -> {
					adView.resume()
				}

				Lifecycle.Event.ON_DESTROY -> {
					adView.destroy()
				}

				else -> {}
			}

			// ad display
			AndroidView(
				factory = { context ->
					// build the ad request and find the proper adUnitId
					// and adSizes based on the adData object
					val adUnitId = AdTargeting.getAdUnitPath(context, adMetadata)
					val adRequest = buildAdRequest(context, adMetadata)

					adView.setAdSizes(*adMetadata.adSizes)
					adView.adUnitId = adUnitId
					adView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
					adView.adListener = DisplayAdListener(adView)
					adView.loadAd(adRequest.build())

					adView
				},
				modifier = Modifier
					.width(UrlUtils.maxSecondValue(adMetadata.adSizes).dp)
					.height(UrlUtils.maxFirstValue(adMetadata.adSizes).dp)
			)

			// The removal link appears only under a real ad and calls the same onAdFreeClicked
			// that the ad-free banner receives.
			Text(
				text = stringResource(R.string.adfree_ad_remove),
				modifier = Modifier
					.clickable(onClick = {
						onAdFreeClicked()
					})
					.padding(
						horizontal = 16.dp,
						vertical = 8.dp
					),
				color = AppTheme.textColor(),
				fontSize = 14.sp,
				fontFamily = FontFamily.Default,
				textDecoration = TextDecoration.Underline,
				textAlign = TextAlign.Center
			)
		}
	}
}

@Composable
fun PromotedArticleAds(
	unitId: String,
	data: AdData?
) {
	val lifecycle = LocalLifecycleOwner.current.lifecycle
	val lifecycleEvent by lifecycle.observeAsState()

	val context = LocalContext.current
	// As in DisplayAd, one view per composition slot is kept so pause, resume and destroy reach
	// the view that the factory returns.
	val adView = remember { AdManagerAdView(context) }

	when (lifecycleEvent) {
		Lifecycle.Event.ON_PAUSE -> {
			adView.pause()
		}

		Lifecycle.Event.ON_RESUME -> {
			adView.resume()
		}

		Lifecycle.Event.ON_DESTROY -> {
			adView.destroy()
		}

		else -> {}
	}

	// ad display
	AndroidView(
		factory = { context ->
			val adRequest: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
			adRequest.setContentUrl("https://www.news-site.example/")
			if (data != null) {
				// Every key with a non-null value becomes custom targeting; keys mapped to null
				// are skipped rather than sent empty.
				var extras = AdTargeting.buildAdParams(context, data)
				for (key in extras.keys) {
					extras[key]?.let {
						adRequest.addCustomTargeting(key, it)
					}
				}
			}

			adView.setAdSizes(
				AdSize.FLUID,
				AdSize(305, 270),
				AdSize(300, 250),
				AdSize(270, 281),
				AdSize(320, 50)
			)
			adView.adUnitId = unitId
			adView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
			adView.adListener = PromotedAdListener(adView)
			adView.loadAd(adRequest.build())

			adView
		},
		modifier = Modifier
			.width(305.dp)
			.height(280.dp)
	)
}

@Composable
fun PromotedArticleBlock(ads: List<AdData>?) {
	// The row always holds four items, whatever the length of ads, including when ads is null.
	LazyRow(
		contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.page_margins)),
		reverseLayout = false,
		horizontalArrangement = Arrangement.spacedBy(8.dp * 2),
		verticalAlignment = Alignment.CenterVertically
	) {
		for (i in 0 until 4) {
			// Example: with two ads, slots 0 and 1 get ads[0] and ads[1], while slots 2 and 3 get
			// null and load with only the fixed content URL and no custom targeting.
			val data = if(ads != null && ads.size > i) { ads[i] } else { null }
			item {
				// The unit path ends in i + 1, so the four slots use suffixes 1 to 4.
				PromotedArticleAds(unitId = "/AD_MANAGER_NETWORK_CODE/news-app/android/home/carrousel-aanjager${i + 1}", data = data)
			}
		}
	}

	// The divider is drawn after the row, outside the LazyRow.
	BlockDivider()
}

private fun createAdRequest(
	context: Context,
	adData: AdData
): AdManagerAdRequest.Builder {
	// Null values in this map are dropped by the loop below, so only keys with values reach the
	// request.
	val extras = AdTargeting.buildAdParams(context, adData)

	val adRequest: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()

	for (key in extras.keys) {
		extras[key]?.let {
			adRequest.addCustomTargeting(key, it)
		}
	}

	// A content URL is set only when both advertisable and its url are non-null; otherwise the
	// request has targeting alone.
	adData.advertisable?.let { res ->
		res.url?.let { url ->
			adRequest.setContentUrl(url)
		}
	}

	return adRequest
}

/**
 * Returns the Builder unbuilt, so DisplayAd's factory calls build() itself just before loadAd.
 */
fun buildAdRequest(
	context: Context,
	adData: AdData
): AdManagerAdRequest.Builder {
	return createAdRequest(context, adData)
}
