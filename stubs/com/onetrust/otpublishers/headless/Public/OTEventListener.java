// Stand-in for the OneTrust headless consent SDK (not served): the listener for the consent views' events.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void allSDKViewsDismissed(String popUpType);
    public abstract void onBannerClickedAcceptAll();
    public abstract void onBannerClickedRejectAll();
    public abstract void onHideBanner();
    public abstract void onHidePreferenceCenter();
    public abstract void onHideVendorList();
    public abstract void onPreferenceCenterAcceptAll();
    public abstract void onPreferenceCenterConfirmChoices();
    public abstract void onPreferenceCenterPurposeConsentChanged(String purpose, int consent);
    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purpose, int consent);
    public abstract void onPreferenceCenterRejectAll();
    public abstract void onShowBanner(OTUIDisplayReason reason);
    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);
    public abstract void onShowVendorList();
    public abstract void onVendorConfirmChoices();
    public abstract void onVendorListVendorConsentChanged(String vendor, int consent);
    public abstract void onVendorListVendorLegitimateInterestChanged(String vendor, int consent);
}
