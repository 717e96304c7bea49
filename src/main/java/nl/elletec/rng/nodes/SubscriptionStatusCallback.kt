/*
 * Bridges a SubscriptionManager callback to a coroutine waiting for the whole subscription map.
 */
package nl.elletec.rng.nodes

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import app.subscriptions.SubscriptionManager

import logging.Logger2

class SubscriptionStatusCallback(private val continuation: Continuation<HashMap<String, Boolean>>) : SubscriptionManager.StateCallback {
    override fun onError(message: String) {
        Logger2.error("Error while fetching subscription status")
        // An error resumes with an empty map instead of an exception. A continuation may be
        // resumed only once, so onError and onResult must not both fire.
        continuation.resume(HashMap())
    }

    override fun onResult(result: HashMap<String, Boolean>?) {
        result?.let {
            continuation.resume(it)
        } ?: continuation.resume(HashMap())
    }

    /**
     * Cached progress only logs; the waiter keeps waiting for onResult or onError.
     */
    override fun onProgress(cachedResult: HashMap<String, Boolean>?) {
        Logger2.info("subscription status cached")
    }
}
