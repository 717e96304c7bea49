/*
 * Exposes the stored home-screen choice and records the user's choice and screen views through
 * analytics. The homeOptions property turns the preferences flow into a StateFlow in
 * viewModelScope. Saving goes straight to HomePreferences, and each tracking method builds one
 * AnalyticsEvent with the APP source and the MORE screen.
 */
package nl.elletec.rtlnl.ui.meer.personalizehome

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import nl.elletec.rtnl.core.model.HomeOption
import settings.HomePreferences
import tracking.ActionType
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.ElementType
import tracking.EventScreen
import tracking.EventSubject
import tracking.EventType

class PersonalizeHomeViewModel
    @Inject
    constructor(
        private val preferences: HomePreferences,
        private val analyticsService: AnalyticsService,
    ) : ViewModel() {
        // Eager sharing starts collecting at construction and keeps collecting for the view
        // model's lifetime, even with no subscribers. Readers see null until the preferences flow
        // emits its first value.
        val homeOptions =
            preferences.homeOptionFlow().stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )

        // Sends no analytics event; trackHomeScreenChoice is a separate call.
        fun setPreferredHome(preferredHome: HomeOption) {
            preferences.savePreferredHome(preferredHome)
        }

        // With isNews true, the subject is HOMESCREEN_NIEUWS and the intent is "nieuws"; with
        // false, both switch to the boulevard values.
        fun trackHomeScreenChoice(isNews: Boolean) {
            analyticsService.track(
                AnalyticsEvent(
                    type = EventType.HOMESCREEN_PREFERENCE,
                    source = AnalyticsSource.APP,
                    screen = EventScreen.MORE,
                    action = ActionType.CLICK,
                    subject =
                        if (isNews) {
                            EventSubject.HOMESCREEN_NIEUWS
                        } else {
                            EventSubject.HOMESCREEN_BOULEVARD
                        },
                    intent = if (isNews) "nieuws" else "boulevard",
                    element = ElementType.BUTTON_CTA,
                ),
            )
        }

        // Sets only type, source and screen, with no action, subject, intent or element.
        fun trackScreenView() {
            analyticsService.track(
                AnalyticsEvent(
                    type = EventType.SCREEN_VIEW,
                    source = AnalyticsSource.APP,
                    screen = EventScreen.MORE,
                ),
            )
        }
    }
