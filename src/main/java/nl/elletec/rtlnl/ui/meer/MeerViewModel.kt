/*
 * Supplies the "meer" screen with login state, ad-free state and user profile, all read straight
 * from the account and ad-free services, and passes its actions back to them. Those actions are
 * enabling ad-free, logging out and recording a screen-view analytics event. The view model keeps
 * no copy of any of this state.
 */
package nl.elletec.rtlnl.ui.meer

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import analytics.AnalyticsService

import analyticsmodel.AnalyticsEvent
import analyticsmodel.AnalyticsSource
import analyticsmodel.EventScreen
import analyticsmodel.EventType

import nl.elletec.rtnl.core.model.UserData

import adfree.AdFreeManager

import account.GigyaRepository

@HiltViewModel
internal class MeerViewModel @Inject constructor(
    private val authRepository: GigyaRepository,
    private val analytics: AnalyticsService,
    private val adFreeManager: AdFreeManager,
) : ViewModel() {
    /**
     * These flows are fetched once at construction. Login state is a StateFlow, so it always has a
     * current value, while adFree and userData are plain Flows.
     */
    val loggedIn: StateFlow<Boolean> = authRepository.isLoggedIn()
    val adFree: Flow<Boolean> = adFreeManager.isAdFree()
    val userData: Flow<UserData> = authRepository.userData()
    fun enableAdFree() {
        // Ad-free can only be switched on from here, since no method in this class turns it off.
        adFreeManager.setAdFree(true)
    }

    fun logout() {
        authRepository.logout()
    }

    fun trackScreenView() {
        // Screen views here use the More source and the MORE screen, and the colour-mode screen
        // reuses the MORE screen with its own source.
        analytics.trackEvent(
            event = AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.More,
                screen = EventScreen.MORE,
            )
        )
    }
}
