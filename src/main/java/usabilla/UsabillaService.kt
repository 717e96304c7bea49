package usabilla

import android.content.Context
import com.usabilla.sdk.ubform.Usabilla

/**
 * Hands the app's moments to the feedback SDK, which decides whether a campaign is targeted at
 * them; the event goes under its constant's name.
 */
class UsabillaService(private val context: Context) {

    fun sendEvent(event: UsabillaEvent) {
        Usabilla.sendEvent(context.applicationContext ?: context, event.name)
    }
}
