@file:JvmName("ActivityKt")

package com.valraro.tfkchromecast.extensions

import android.app.Activity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener

/**
 * Checks whether Google Play Services is available and up to date on the device.
 * If it is not, the user is asked to make it available and the listener is notified
 * when that task completes; in that case false is returned.
 */
fun Activity.isGooglePlayServicesUpToDate(listener: OnCompleteListener<Void>): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // Any result other than SUCCESS, including an outdated version, starts the resolution flow.
    val code = googleApiAvailability.isGooglePlayServicesAvailable(this)
    return if (code == ConnectionResult.SUCCESS) {
        true
    } else {
        // The listener is tied to this activity and is removed when the activity stops.
        googleApiAvailability.makeGooglePlayServicesAvailable(this).addOnCompleteListener(this, listener)
        false
    }
}
