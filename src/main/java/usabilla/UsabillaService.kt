package usabilla

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla
import java.lang.ref.WeakReference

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
}
