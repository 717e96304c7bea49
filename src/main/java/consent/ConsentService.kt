package consent

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * The reader's consent to personalised ads, kept by the consent platform (outside code): whether it
 * is given, the text that asks for it, and the platform's consent and settings screens. The lists
 * read the property, the main screen calls the function of the same name; both give the same state.
 */
interface ConsentService {
    val consentState: StateFlow<Boolean>

    val consentText: String

    fun consentState(): StateFlow<Boolean>

    fun showConsent(activity: FragmentActivity)

    fun showConsentSettings(activity: FragmentActivity)
}
