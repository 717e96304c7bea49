package nl.elletec.rtlnl.ui.meer.newsletter

import analytics.AnalyticsService
import analyticsevents.AnalyticsEvent
import analyticsevents.AnalyticsSource
import analyticsevents.EventName
import analyticsevents.EventScreen
import analyticsevents.EventTrigger
import analyticsevents.EventType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import salesforce.SalesforceService
import state.EmailStatus

/**
 * The NewsletterFragmentViewModel holds the data displayed in the NewsletterFragment
 *
 * @constructor
 * Creates the NewsletterFragmentViewModel
 *
 * @param salesforceService Allows for this ViewModel to use the SalesforceService
 * @param analyticsService Used to submit analytics events
 */
class NewsletterFragmentViewModel @Inject constructor(
    private val salesforceService: SalesforceService,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Starts at DEFAULT; only this class writes it, and the UI reads it through emailStateFlow.
     */
    private val emailState = MutableStateFlow(EmailStatus.DEFAULT)
    val emailStateFlow: StateFlow<EmailStatus> = emailState

    /**
     * Subscribes an email address to the newsletter.
     *
     * @param email The email address the user wants to subscribe
     */
    fun registerEmailForNewsletter(email: String) {
        // Logged before the request starts, so the click is counted whether or not the
        // subscription succeeds.
        analyticsService.track(
            event = AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Page,
                screen = EventScreen.MORE,
                trigger = EventTrigger.CLICK,
                name = EventName.NEWSLETTER_SUBSCRIPTION
            )
        )
        // Tied to viewModelScope: if the ViewModel is cleared mid-request, the coroutine is
        // cancelled and the state is not updated.
        viewModelScope.launch {
            // Set before the suspending call so the screen can show progress while the request
            // runs.
            emailState.value = EmailStatus.LOADING

            val response = salesforceService.subscribe(email)
            if (response.e() && response.g().m() in 200 until 400) {
                emailState.value = EmailStatus.SUCCESS
            } else {
                emailState.value = EmailStatus.ERROR
            }
        }
    }

    /**
     * Submits a 'Screen view' event to the analytics service
     */
    fun trackScreenView() {
        analyticsService.track(
            event = AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.Page,
                screen = EventScreen.MORE
            )
        )
    }
}
