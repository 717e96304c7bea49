package app.dispatch

import kotlinx.coroutines.o2_2
import kotlinx.coroutines.y0_2

/**
 * Base class for coroutine dispatchers that run their work through an Android [android.os.Handler].
 */
public sealed class HandlerDispatcher : o2_2(), y0_2 {

    /**
     * Subclasses must return a HandlerDispatcher, so callers keep the handler-backed type.
     */
    public abstract fun getImmediate(): HandlerDispatcher
}
