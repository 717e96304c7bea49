// Stand-in for the Google Mobile Ads SDK's Ad Manager (DoubleClick) banner view (the ads SDK is not in the build):
// it loads as BaseAdView does, with no request leaving the device.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {

    public PublisherAdView(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest request) {
        load();
    }
}
