/*
 * Requests consent through the Krux aggregator and, when setting consent fails, schedules another
 * request on the main thread after a growing delay. The retry counter is shared by the error
 * handler, which increments it, and the success handler, which clears it. Only the consent-set
 * callbacks act, and nothing here starts the cycle, so requestConsent must be called once by the
 * owner.
 */
package nl.elletec.rng.utils

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.krux.androidsdk.aggregator.KruxConsentCallback
import com.krux.androidsdk.aggregator.KruxEventAggregator
import timber.log.Timber

class RetryingConsentCallback : KruxConsentCallback {

    private var retry = 0
    /**
     * Bound to the main looper, so retried requests run on the main thread whichever thread
     * reported the error.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun handleConsentSetError(response: String) {
        // Back off one extra second per attempt, capped at 61 seconds
        val delay = (((retry++).coerceAtMost(60)) * 1000) + 1000L
        Timber.w("Warning: could not get salesforce DMP consent! retrying in $delay \n $response")
        handler.postDelayed({ requestConsent() }, delay)
    }

    override fun handleConsentSetResponse(response: String) {
        Timber.d("DMP consent succeeded \n $response")
        // Resetting here makes the next failure start again from the one-second delay.
        retry = 0
    }

    fun requestConsent() {
        KruxEventAggregator.consentSetRequest(bundleOf(
                "dc" to 1,
                "cd" to 1,
                "tg" to 1,
                "al" to 1,
                "sh" to 1,
                "re" to 1,
                "pr" to "gdpr"
        ))
    }

    override fun handleConsentGetResponse(response: String) {
    }

    override fun handleConsentGetError(response: String) {
    }

    override fun handleConsumerRemoveResponse(response: String) {
    }

    override fun handleConsumerRemoveError(response: String) {
    }

    override fun handleConsumerPortabilityResponse(response: String) {
    }

    override fun handleConsumerPortabilityError(response: String) {
    }
}
