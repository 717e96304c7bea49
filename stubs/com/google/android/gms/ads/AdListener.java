// Stand-in for the Google Mobile Ads SDK (the ads SDK is not in the build): what an ad view tells about its ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
