package usabilla

import android.content.Context
import com.usabilla.sdk.ubform.Usabilla
import ep.UsabillaLog
import timber.log.Timber

/**
 * Hands the app's moments to the feedback SDK, which decides whether a campaign is targeted at
 * them; the event goes under its constant's name.
 */
class UsabillaService(private val context: Context) {

    fun sendEvent(event: UsabillaEvent) {
        Usabilla.sendEvent(context.applicationContext ?: context, event.name)
    }

    /** The main screen's name for [sendEvent]. */
    fun handle(event: UsabillaEvent) = sendEvent(event)

    /** The programme list's name for [sendEvent]. */
    fun trackEvent(event: UsabillaEvent) = sendEvent(event)

    /** Writes a line of the feedback flow to the app's log. */
    fun log(log: UsabillaLog) {
        Timber.tag("Usabilla").d(log.message)
    }
}
