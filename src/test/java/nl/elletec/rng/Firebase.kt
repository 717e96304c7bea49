package nl.elletec.rng

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FcmBroadcastProcessor
import nl.elletec.rtlnieuws.settle

/*
 * Firebase's part in the push jobs: it hands the app's messaging service what it gets from the cloud the way its
 * own receiver and token refresh do, through FcmBroadcastProcessor, which binds the service registered for
 * com.google.firebase.MESSAGING_EVENT (the app's RngFcmListenerService) and passes the intent on.
 */

/**
 * Hands [intent] to the app as Firebase does. The library keeps its connection to the service for the life of
 * the process; each test starts the app anew in the same JVM, so the connection is made anew for this app.
 */
private fun hand(context: Context, intent: Intent) {
    FcmBroadcastProcessor.reset()
    FcmBroadcastProcessor(context).process(intent)
    settle()
}

/** Firebase has issued the device its push token: the messaging service hears of it (onNewToken). */
fun firebaseIssuesToken(context: Context, token: String) {
    hand(context, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
}

/** A data message from the cloud, as Firebase's receiver gets it: its data keys as extras. */
fun firebaseDeliversMessage(context: Context, data: Map<String, String>) {
    val extras = Bundle().apply {
        data.forEach { (key, value) -> putString(key, value) }
        putString("google.message_id", "0:${System.nanoTime()}")
        putString("from", "stand-in")
    }
    hand(context, Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
}
