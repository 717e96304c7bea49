// Stand-in for the OneTrust headless consent SDK (not served): nothing is fetched; the consent groups are
// built in. The banner and the preference centre are one plain dialog of the groups (analytics C0003,
// advertising C0004) with accept all, reject all and save choice. The choice is stored on the device and
// answered by getConsentStatusForGroupId (1 consent, 0 none, -1 an unknown group); a banner is due until a
// choice is stored. The listener is told of each view and choice, and each group whose consent changes is
// broadcast in the app under its id, as the SDK does.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OTPublishersHeadlessSDK {
    private static final String[] GROUP_IDS = {"C0003", "C0004"};
    private static final String[] GROUP_NAMES = {"Analytische cookies", "Advertentiecookies"};

    private final Context context;
    private final SharedPreferences choices;
    private OTEventListener listener;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.choices = this.context.getSharedPreferences("onetrust_consent", Context.MODE_PRIVATE);
    }

    public void startSDK(String domain, String appId, String language, Object params, OTCallback callback) {
        callback.onSuccess(new OTResponse(200, "consent groups of " + appId + " ready"));
    }

    public void addEventListener(OTEventListener listener) {
        this.listener = listener;
    }

    public boolean shouldShowBanner() {
        return !choices.getBoolean("choiceMade", false);
    }

    public int getConsentStatusForGroupId(String groupId) {
        for (String id : GROUP_IDS) {
            if (id.equals(groupId)) return choices.getInt(id, 0);
        }
        return -1;
    }

    public void showBannerUI(FragmentActivity activity) {
        showDialog(activity, true);
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        showDialog(activity, false);
    }

    private void showDialog(FragmentActivity activity, boolean banner) {
        boolean[] checked = new boolean[GROUP_IDS.length];
        for (int i = 0; i < GROUP_IDS.length; i++) checked[i] = getConsentStatusForGroupId(GROUP_IDS[i]) == 1;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy-instellingen")
                .setMultiChoiceItems(GROUP_NAMES, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Alles accepteren", (d, which) -> {
                    if (listener != null) {
                        if (banner) listener.onBannerClickedAcceptAll(); else listener.onPreferenceCenterAcceptAll();
                    }
                    Arrays.fill(checked, true);
                    store(checked, banner);
                })
                .setNegativeButton("Alles weigeren", (d, which) -> {
                    if (listener != null) {
                        if (banner) listener.onBannerClickedRejectAll(); else listener.onPreferenceCenterRejectAll();
                    }
                    Arrays.fill(checked, false);
                    store(checked, banner);
                })
                .setNeutralButton("Keuze opslaan", (d, which) -> {
                    if (listener != null) listener.onPreferenceCenterConfirmChoices();
                    store(checked, banner);
                })
                .setCancelable(false)
                .create();
        // The dialog goes with its screen, as the SDK's own views do.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                dialog.dismiss();
            }
        });
        dialog.show();
        if (listener != null) {
            if (banner) listener.onShowBanner(new OTUIDisplayReason()); else listener.onShowPreferenceCenter(new OTUIDisplayReason());
        }
    }

    /** Stores the choice, broadcasts each group whose consent changed and tells the listener the views are gone. */
    private void store(boolean[] checked, boolean banner) {
        SharedPreferences.Editor editor = choices.edit().putBoolean("choiceMade", true);
        List<Intent> changes = new ArrayList<>();
        for (int i = 0; i < GROUP_IDS.length; i++) {
            int status = checked[i] ? 1 : 0;
            if (getConsentStatusForGroupId(GROUP_IDS[i]) == status) continue;
            editor.putInt(GROUP_IDS[i], status);
            if (listener != null && !banner) listener.onPreferenceCenterPurposeConsentChanged(GROUP_IDS[i], status);
            changes.add(new Intent(GROUP_IDS[i]).setPackage(context.getPackageName()).putExtra("OT_CONSENT_STATUS", status));
        }
        editor.commit();
        for (Intent change : changes) context.sendBroadcast(change);
        if (listener != null) {
            if (banner) listener.onHideBanner(); else listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed(banner ? "banner" : "preferenceCenter");
        }
    }
}
