/*
 * Bridges a SubscriptionManager callback to a coroutine waiting for a Boolean. onResult resumes it
 * with true only when the map holds true under key.
 */
package nl.elletec.rng.nodes

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import app.subscriptions.SubscriptionManager

import logging.Logger2

class SubscriptionCheckCallback(
    private val key: String,
    private val continuation: Continuation<Boolean>,
) : SubscriptionManager.StateCallback {
    override fun onResult(result: HashMap<String, Boolean>?) {
        Logger2.info("subscription status fetched")
        // A null map, a missing key or false all resume with false.
        if (result?.get(key) == true) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    override fun onError(message: String) {}
    override fun onProgress(cachedResult: HashMap<String, Boolean>?) {
        Logger2.info("subscription status cached")
    }
}
