/*
 * Holds at most one buffered element under a lock, and each new send replaces whatever is
 * buffered. offerInternal hands the element straight to a queued receiver when nothing is
 * buffered; otherwise it stores it through S, which passes any replaced element to
 * onUndeliveredElement. pollInternal takes and clears the element, and cancellation clears it
 * through S as well. Enqueueing receivers uses the same lock, so handoff and buffering cannot
 * interleave.
 */
package channels

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

internal open class ConflatedChannel<E> (onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()

    // the single buffered element, or NO_STATE when there is none
    private var j: Any? = NO_STATE

    protected override final val isBufferAlwaysEmpty : Boolean get() = false

    protected override final val isEmpty get() = lock.withLock {
        j === NO_STATE
    }

    /**
     * Once an element is buffered, queued receivers are skipped and the new element simply
     * overwrites the old one.
     */
    protected override fun offerInternal(element: E): Any {
        var resumed: ReceiveOrClosed<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            if (j === NO_STATE) {
                while (true) {
                    // A receiver whose tryResumeReceive returns null is already off the queue, so
                    // the loop moves on to the next one.
                    val receive = takeFirstReceiveOrPeekClosed() ?: break // break when no receivers queued
                    if (receive is Closed<*>) return receive
                    if (receive.tryResumeReceive(element, null) != null) {
                        resumed = receive
                        return@withLock
                    }
                }
            }
            val updated = S(element)
            // The new element is stored before an exception from the handler for the replaced
            // element is thrown.
            if (updated != null) throw updated
            return OFFER_SUCCESS
        }
        // a waiting receiver was resumed, complete it
        resumed!!.completeResumeReceive(element)
        return resumed!!.offerResult
    }

    override fun enqueueReceive(receive: Receive<E>) = lock.withLock { super.enqueueReceive(receive) }

    override fun pollInternal(): Any? {
        lock.withLock {
            val state = this.j
            // note: closedForSend is only checked when no element is buffered
            return if (state === NO_STATE) closedForSend ?: POLL_FAILED else {
                this.j = NO_STATE
                state
            }
        }
    }

    /**
     * The buffer is cleared first and super runs before any handler exception is rethrown, so the
     * cancellation still completes.
     */
    override fun onCancelIdempotent(wasClosed: Boolean) {
        val onUndeliveredElementException = lock.withLock {
            S(NO_STATE)
        }
        super.onCancelIdempotent(wasClosed)
        if (onUndeliveredElementException != null) throw onUndeliveredElementException
    }

    @Suppress("UNCHECKED_CAST")
    private fun S(newState: Any?): UndeliveredElementException? {
        val old = j
        val elementToClear = if (old !== NO_STATE) {
            onUndeliveredElement?.callUndeliveredElementCatchingException(old as E)
        } else null
        this.j = newState
        return elementToClear
    }

    protected override final val isBufferFull get() = false

    protected override final val isBufferAlwaysFull get() = false

    protected override fun toStringInternal() = lock.withLock { "(value=$j)" }
}
