/*
 * Binds one ad slot in a RecyclerView list. The constructor finds or creates a PublisherAdView
 * inside adHolder. setAdData sizes that frame by ad location and requests an ad with custom
 * targeting. The holder also acts as an activity lifecycle listener, so it can pause, resume and
 * destroy the ad view. onAttached and onDetached bracket the time it is registered with the
 * application, which keeps registered callbacks until they are unregistered.
 */
package nl.elletec.rng.nodes.viewholders;

import android.app.Activity;
import android.app.Application;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Map;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.AdUtils;
import nl.elletec.rng.utils.Utils;

import timber.log.Timber;

public class AdViewHolder extends RecyclerView.ViewHolder implements Application.ActivityLifecycleCallbacks {
	public Paragraph paragraph;

	public AdData adData;
	public PublisherAdView adView;
	public ViewGroup adHolder;
	public Button removeAdsButton;
	public ViewGroup container;

	public AdViewHolder(ViewGroup container, Boolean showRemoveAdsButton) {
		super(container);

		adHolder = (ViewGroup) container.findViewById(R.id.adHolder);
		adView = (PublisherAdView) adHolder.findViewById(R.id.adView);

		// The ad view is already part of this holder
		if (adView != null) {
			// On this early return the constructor sets no listener, leaves removeAdsButton and
			// container null, and adds no view to adHolder.
			return;
		}

		adView = new PublisherAdView(container.getContext());
		adView.setId(R.id.adView);
		adView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		// The listener reads adData, which setAdData assigns before its loadAd call. Only a
		// successful load makes the view visible; a failure is just logged and the view's
		// visibility is left as it was.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				Timber.d("DfpAdLoaded: pos = %s", adData.getPosition());
			}

			@Override
			public void onAdFailedToLoad(int error) {
				super.onAdFailedToLoad(error);
				Timber.d("DfpAdFailed: pos = %1$s, reason = %2$s, ", adData.getPosition(), error);
			}
		});

		removeAdsButton = container.findViewById(R.id.remove_ads_button);
		removeAdsButton.setVisibility(showRemoveAdsButton ? View.VISIBLE : View.GONE);
		// The bitwise OR adds underlining while keeping every paint flag the button already had.
		removeAdsButton.setPaintFlags(removeAdsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		FrameLayout.LayoutParams adViewLp = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		);
		// Centres the ad inside the holder frame when the returned creative is smaller than that
		// frame.
		adViewLp.gravity = Gravity.CENTER;

		adHolder.addView(adView, adViewLp);
		this.container = container;
	}

	public void setAdData(AdData adData) {
		this.adData = adData;

		// The ad unit ID is only set while it is still null, so a recycled holder keeps its first
		// unit ID even when new adData would build a different one.
		if (adView.getAdUnitId() == null) {
			adView.setAdUnitId(AdUtils.buildAdUnitId(itemView.getContext(), adData));
		}

		Map<String, String> adParams = AdUtils.buildAdParams(itemView.getContext(), adData);

		adView.setAdSizes(this.adData.getAdSizes());

		// For every location except SECTIONS_HALF_PAGE, the height is the tallest size passed
		// through Utils.dpToPx, plus six vertical margins. For example, 500 px and an 8 px margin
		// give 500 + 8*2*3 = 548 px. Half-page slots keep their layout height.
		if (this.adData.getLocation() != AdData.Location.SECTIONS_HALF_PAGE) {
			// The most tall ad-size will be used
			int highest = Utils.findHighestAdSize(adView.getAdSizes());
			int height = Utils.dpToPx(itemView.getContext(), highest);

			adHolder.getLayoutParams().height = height + itemView.getResources().getDimensionPixelSize(R.dimen.ad_frame_vertical_margin) * 2 * 3;
		}

		// AD_BLOCK also fixes the width to the widest size plus two margins, e.g. 640 + 8*2 = 656
		// px; ARTICLE_6TH instead removes the frame's padding.
		if (this.adData.getLocation() == AdData.Location.AD_BLOCK) {
			// The widest adSize will be used
			int widest = Utils.findWidestAdSize(adView.getAdSizes());
			int width = Utils.dpToPx(itemView.getContext(), widest);
			adHolder.getLayoutParams().width = width + itemView.getResources().getDimensionPixelSize(R.dimen.ad_frame_vertical_margin) * 2;
		} else if (this.adData.getLocation() == AdData.Location.ARTICLE_6TH) {
			adHolder.setPadding(0, 0, 0, 0);
		}

		PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();

		for (String key : adParams.keySet()) {
			adRequestBuilder.addCustomTargeting(key, adParams.get(key));
		}

		// A content URL is added only when both the advertisable and its URL are non-null.
		if (adData.getAdvertisable() != null && adData.getAdvertisable().getUrl() != null) {
			adRequestBuilder.setContentUrl(adData.getAdvertisable().getUrl());
		}

		PublisherAdRequest adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);
	}

	public void applyStyle(StyleSheet sss) {
		if (Utils.hasColorModes()) {
			ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
			itemView.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		// The reference comparison with the ad view's context limits each callback to the activity
		// that hosts this ad; events from other activities are ignored.
		if (activity == adView.getContext()) {
			adView.resume();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (activity == adView.getContext()) {
			adView.pause();
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (activity == adView.getContext()) {
			// The ad is destroyed with its hosting activity, but the holder stays registered until
			// onDetached runs.
			adView.destroy();
		}
	}

	public void onAttached() {
		// The cast requires the application to be an RngApplication; registering adds this holder
		// to the application's callback list.
		RngApplication app = (RngApplication) adView.getContext().getApplicationContext();
		app.registerActivityLifecycleCallbacks(this);
	}

	public void onDetached() {
		// Must pair with onAttached; otherwise the application keeps this holder and goes on
		// calling it.
		RngApplication app = (RngApplication) adView.getContext().getApplicationContext();
		app.unregisterActivityLifecycleCallbacks(this);
	}
}
