// Stand-in for the Usabilla feedback SDK's entry point (com.usabilla.sdk:ubform is not served):
// only the member the app calls. No campaign service is reached, so no campaign is ever targeted
// and no form shows; the events sent are kept for a reader.
package com.usabilla.sdk.ubform

import android.content.Context

object Usabilla {

    private val sent = mutableListOf<String>()

    /** The events sent so far, oldest first. */
    val sentEvents: List<String> get() = synchronized(sent) { sent.toList() }

    fun sendEvent(context: Context, event: String) {
        synchronized(sent) { sent.add(event) }
    }
}
