package usabilla

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla
import feedback.UsabillaFeedbackForm
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Hands the app's moments to the feedback SDK, which decides whether a campaign is targeted at
 * them; the event goes under its constant's name. A campaign form is shown in the fragment
 * manager of the screen that attached last.
 */
class UsabillaService(private val context: Context) {

    private var fragmentManager: WeakReference<FragmentManager>? = null

    /** Forms are shown in this screen's fragment manager until another screen attaches. */
    fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }

    fun sendEvent(event: UsabillaEvent) {
        Usabilla.sendEvent(context.applicationContext ?: context, event.name)
    }

    /** Asks for the feedback [form]: its event goes to the SDK, which shows the form a campaign targets at it. */
    fun showFeedbackForm(form: UsabillaFeedbackForm) {
        Usabilla.sendEvent(context.applicationContext ?: context, form.name)
    }

    /** Writes a line of the feedback flow to the app's log. */
    fun log(log: UsabillaLog) {
        Timber.tag("Usabilla").d(log.message)
    }
}
