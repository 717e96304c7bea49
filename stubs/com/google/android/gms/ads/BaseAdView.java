// Stand-in for the Google Mobile Ads SDK (the ads SDK is not in the build: it would fetch ads from outside hosts):
// the ad view that PublisherAdView and AdManagerAdView share. No request leaves the device: a load fills the slot
// with a plain solid shape of its first fixed size and reports the ad loaded; a slot without a unit or a fixed
// size reports a failed load.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    /** The code the SDK reports for a request it cannot send. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes == null ? new AdSize[0] : adSizes;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Fills the slot and tells the listener, after the caller's turn of the main loop, as the SDK does. */
    protected void load() {
        final AdSize size = firstFixedSize();
        post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                if (adUnitId == null || adUnitId.isEmpty() || size == null) {
                    if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                View creative = new View(getContext());
                creative.setBackgroundColor(Color.LTGRAY);
                addView(creative, new LayoutParams(Math.round(size.getWidth() * density),
                        Math.round(size.getHeight() * density), Gravity.CENTER));
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    private AdSize firstFixedSize() {
        for (AdSize size : adSizes) {
            if (size.getWidth() > 0 && size.getHeight() > 0) return size;
        }
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
