/*
 * Holds the state of a three-step account registration flow for a Compose UI and submits it.
 * Screens read the state and step list, move between steps, and call registerUser. That call sends
 * the collected personal, contact and profile fields to the repository and stores the outcome as a
 * login UI state. A successful result also fires an analytics event and a survey event.
 */
package nl.elletec.rtlnl.gigya.registration.ui.model

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.AnalyticsService
import events.AnalyticsEvent
import events.AnalyticsSource
import events.EventScreen
import events.EventType
import nl.elletec.rtlnl.gigya.login.ui.LoginUiState
import repository.GigyaRepository
import repository.UpdateResult
import repository.UserProfile
import usabilla.UsabillaEvent
import usabilla.UsabillaService

internal class RegistrationViewModel @Inject constructor(
    private val userDetailsRepository: GigyaRepository,
    private val analyticsService: AnalyticsService,
    private val usabillaService: UsabillaService,
) : ViewModel() {

    /**
     * Compose-observable holder that every change goes through via setState, which replaces the
     * whole RegistrationState so readers recompose.
     */
    private var state = mutableStateOf(RegistrationState())
    /**
     * Built once at construction from the initial state's personal, contact and profile sections;
     * later state copies do not rebuild this list.
     */
    private val steps = listOf(
        RegistrationStep(StepKind.PERSONAL, state.value.personal),
        RegistrationStep(StepKind.CONTACT, state.value.contact),
        RegistrationStep(StepKind.PROFILE, state.value.profile),
    )

    fun getSteps(): List<RegistrationStep> {
        return steps
    }


    fun getState(): RegistrationState {
        return state.value
    }

    fun nextStep() {
        // The index may reach steps.size: with three steps it goes 0, 1, 2, 3 and then stops, so
        // the last increment points one past the list.
        if (getState().stepIndex < steps.size) {
            setState(getState().copy(stepIndex = getState().stepIndex + 1))
        }
    }

    fun previousStep() {
        if (getState().stepIndex > 0) {
            setState(getState().copy(stepIndex = getState().stepIndex - 1))
        }
    }

    fun registerUser() {
        // Clears any earlier Error or Success before the request starts, so the screen does not
        // show an old result while it waits.
        setState(
            getState().copy(loginUiState = LoginUiState.Idle)
        )


        viewModelScope.launch {
            // Values are read when the coroutine runs, not when registerUser was called; the same
            // email serves as the account login and as loginEmailAddress in the profile.
            val email = state.value.personal.email
            val password = state.value.contact.password
            // Birth date parts are sent as whatever toString gives for each stored value.
            val userDetails = UserProfile(
                firstName = state.value.profile.firstName,
                lastName = state.value.profile.lastName,
                birthDay = state.value.profile.dayOfBirth.toString(),
                birthMonth = state.value.profile.monthOfBirth.toString(),
                birthYear = state.value.profile.yearOfBirth.toString(),
                loginEmailAddress = state.value.personal.email,
            )
            when (
                val result = userDetailsRepository.createAccount(
                    email,
                    password,
                    userDetails,
                )
            ) {
                is UpdateResult.Failure -> {
                    // The repository's error code and message become an Error state that the
                    // screen can display.
                    setState(
                        getState().copy(
                            loginUiState = LoginUiState.Error(
                                errorCode = result.error.errorCode,
                                errorMessage = result.message,
                            ),
                        ),
                    )
                }

                is UpdateResult.Success -> {
                    setState(
                        getState().copy(
                            loginUiState = LoginUiState.Success(result.data),
                        ),
                    )
                    // Tracking runs only on success, and only after the Success state is set.
                    onAccountCreated()
                }
            }
        }
    }

    private fun setState(
        newState: RegistrationState,
    ) {
        state.value = newState
    }

    fun reset() {
        setState(
            getState().copy(
                stepIndex = 0,
            ),
        )
        // Only the step index and the personal section are reset; contact, profile and
        // loginUiState keep their values.
        getState().personal.reset()
    }

    fun trackScreenView() {
        // Index 3, which nextStep can reach, falls to the else branch and is reported as STEP_ONE.
        val source = when (getState().stepIndex) {
            0 -> AnalyticsSource.STEP_ONE
            1 -> AnalyticsSource.STEP_TWO
            2 -> AnalyticsSource.STEP_THREE
            else -> AnalyticsSource.STEP_ONE
        }
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = source,
                screen = EventScreen.CREATE_ACCOUNT,
            ),
        )
    }

    /**
     * Records account creation for analytics, always tagged STEP_ONE whatever the current step,
     * then sends the registration-exit event to the survey service.
     */
    private fun onAccountCreated() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.ACCOUNT_CREATED,
                screen = EventScreen.CREATE_ACCOUNT,
                source = AnalyticsSource.STEP_ONE,
            ),
        )

        usabillaService.sendEvent(UsabillaEvent.EXIT_REGISTREREN)
    }
}
