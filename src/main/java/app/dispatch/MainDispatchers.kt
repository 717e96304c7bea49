/*
 * Creates the main-thread coroutine dispatcher once, at class initialization, from an asynchronous
 * Handler on the main Looper, and offers createDispatcher for any other Handler. Because
 * runCatching wraps that creation, any failure leaves mainDispatcher null.
 */
@file:JvmName("MainDispatchers")

package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerDispatcherImpl(
        createHandler(
            Looper.getMainLooper(),
            true
        )
    )
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun createHandler(
    looper: Looper,
    async: Boolean
): Handler {
    // Messages on asynchronous handlers are not held back by sync barriers, such as the one the
    // view system posts while it waits for a frame.
    return if (async) {
        // Asynchronous handler: Handler.createAsync on API 28+, otherwise the hidden constructor
        if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            // The try covers only the lookup; an exception from newInstance below propagates to
            // the caller.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Hidden constructor unavailable, fall back to a plain handler
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    } else {
        Handler(looper)
    }
}

fun createDispatcher(
    handler: Handler,
    name: String?
): HandlerDispatcher {
    return HandlerDispatcherImpl(handler, name)
}
