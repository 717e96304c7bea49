/*
 * Lets a coroutine suspend until the modifier is first placed; onPlaced marks it laid out and
 * resumes the stored waiter, and later calls return at once.
 */
package nl.elletec.rng.compose.utils

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnPlacedModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AwaitFirstLayoutModifier : OnPlacedModifier {
    private var laidOut = false
    private var continuation: Continuation<Unit>? = null

    suspend fun waitForFirstLayout() {
        if (laidOut) {
            return
        }
        // If a second caller waits before layout, its continuation replaces this one; once
        // resumed, it resumes the earlier waiter, so waiters are released as a chain, latest
        // first.
        val prevUnblock = continuation
        suspendCoroutine {
            continuation = it
        }
        prevUnblock?.resume(Unit)
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        if (!laidOut) {
            laidOut = true
            continuation?.resume(Unit)
            continuation = null
        }
    }
}
