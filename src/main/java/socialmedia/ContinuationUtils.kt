package socialmedia

import java.util.function.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * utility class to create Continuations
 */
object ContinuationUtils {
    /**
     * Creates a Continuation<R> from this callback interface.
     * Results and exceptions are handed to the callback from a coroutine in a separate scope.
     *
     * @param onFinished the callback that will be notified
     * @param <R> type of the expected result
     * @return a new Continuation
     */
    @JvmStatic
    fun <R> createContinuation(onFinished: BiConsumer<R?, Throwable?>): Continuation<R> =
        createContinuationWithDispatcher(onFinished)

    /**
     * The continuation reports the dispatcher as its context, but the callback runs in a separate
     * scope on Dispatchers.Main.
     */
    @JvmStatic
    fun <R> createContinuationWithDispatcher(
        onFinished: BiConsumer<R?, Throwable?>,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Continuation<R> {
        return object : Continuation<R> {
            /**
             * Each continuation gets its own scope; SupervisorJob keeps one failing callback from
             * cancelling that scope.
             */
            private val scope: CoroutineScope =
                CoroutineScope(SupervisorJob() + Dispatchers.Main)

            override val context: CoroutineContext
                get() = dispatcher

            /**
             * resumeWith returns before onFinished runs, since the callback is launched.
             */
            override fun resumeWith(result: Result<R>) {
                scope.launch {
                    // On failure the result argument is null; on success the throwable is null.
                    onFinished.accept(result.getOrNull(), result.exceptionOrNull())
                }
            }
        }
    }
}
