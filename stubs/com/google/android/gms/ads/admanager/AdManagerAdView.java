// Stand-in for the Google Mobile Ads SDK's Ad Manager banner view (the ads SDK is not in the build): it loads as
// BaseAdView does, with no request leaving the device.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdManagerAdRequest request) {
        load();
    }
}
