/*
 * Backs the colour-mode picker by mirroring the provider's UI mode as a StateFlow, reading an
 * optional url argument, and recording analytics. Choosing a mode writes it to the provider and
 * then logs a click event carrying a mapped mode type and the mode's own label. The new mode
 * reaches uiMode only through the provider's observe stream and is never set on the flow here.
 */
package nl.elletec.rtlnl.ui.meer.colormode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import uimode.UiModeProvider

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import analytics.AnalyticsService

import analyticsmodel.AnalyticsEvent
import analyticsmodel.AnalyticsSource
import analyticsmodel.EventScreen
import analyticsmodel.EventType
import analyticsmodel.ColorModeType
import analyticsmodel.EventAction

@HiltViewModel
internal class ColorModeSelectionViewModel @Inject constructor(
    private val uiModeProvider: UiModeProvider,
    private val analytics: AnalyticsService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The flow is seeded with currentUiMode() so the screen has a value before observeUiMode()
     * first emits. It is shared in viewModelScope, so it stops when the view model is cleared.
     */
    val uiMode: StateFlow<UiModeProvider.UiMode> =
        uiModeProvider.observeUiMode()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.a.c(),
                initialValue = uiModeProvider.currentUiMode()
            )

    /**
     * This is read once at construction and is null when the arguments hold no "url" entry.
     */
    val url = savedStateHandle.get<String>("url")

    fun trackScreenView() {
        analytics.trackEvent(
            event = AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.ColorModeSelection,
                screen = EventScreen.MORE,
            )
        )
    }

    /**
     * The mode is applied to the provider before the analytics event is sent.
     */
    fun setUiMode(uiMode: UiModeProvider.UiMode) {
        uiModeProvider.setUiMode(uiMode)

        // This when is exhaustive over the three modes, for example SYSTEM maps to
        // ColorModeType.SYSTEM. Adding a UiMode value stops this compiling until it is mapped.
        val modeType = when (uiMode) {
            UiModeProvider.UiMode.DARK -> ColorModeType.DARK_MODE
            UiModeProvider.UiMode.LIGHT -> ColorModeType.LIGHT_MODE
            UiModeProvider.UiMode.SYSTEM -> ColorModeType.SYSTEM
        }

        // The event type is DARK_MODE for every choice, light and system included, and the source
        // is More rather than the ColorModeSelection source used for screen views.
        analytics.trackEvent(
            event = AnalyticsEvent(
                type = EventType.DARK_MODE,
                source = AnalyticsSource.More,
                screen = EventScreen.MORE,
                action = EventAction.CLICK,
                modeType = modeType,
                label = uiMode.analyticsLabel
            )
        )
    }
}
