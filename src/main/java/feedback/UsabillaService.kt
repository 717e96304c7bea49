package feedback

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla
import java.lang.ref.WeakReference

/**
 * The in-app feedback (Usabilla) hook of the main screen. A campaign form is shown in the fragment
 * manager of the screen that attached last; the feedback SDK is not served here and no campaign is
 * configured, so no form is ever shown.
 */
class UsabillaService(context: Context) {

    private val applicationContext: Context = context.applicationContext

    private var fragmentManager: WeakReference<FragmentManager>? = null

    /** Forms are shown in this screen's fragment manager until another screen attaches. */
    fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = WeakReference(fragmentManager)
    }

    /** Asks for the feedback [form]: its event goes to the SDK, which shows the form a campaign targets at it. */
    fun showFeedbackForm(form: UsabillaFeedbackForm) {
        Usabilla.sendEvent(applicationContext, form.name)
    }
}
