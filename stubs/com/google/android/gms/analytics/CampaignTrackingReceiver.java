// Stand-in for GMS Analytics v4 CampaignTrackingReceiver (not served): keeps the campaign referrer of the
// INSTALL_REFERRER intent handed to it and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    private static String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            lastReferrer = intent.getStringExtra("referrer");
        }
    }

    public static String getLastReferrer() {
        return lastReferrer;
    }
}
