// Stand-in for the OneTrust headless consent SDK (not served): no consent data is fetched; the start
// answers a failure, no banner is due and no group has consent (0).
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    private OTEventListener listener;

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String domain, String appId, String language, Object params, OTCallback callback) {
        callback.onFailure(new OTResponse(0, "consent SDK not available"));
    }

    public void addEventListener(OTEventListener listener) {
        this.listener = listener;
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public int getConsentStatusForGroupId(String groupId) {
        return 0;
    }

    public void showBannerUI(FragmentActivity activity) {
        if (listener != null) listener.allSDKViewsDismissed("banner");
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        if (listener != null) listener.allSDKViewsDismissed("preferenceCenter");
    }
}
