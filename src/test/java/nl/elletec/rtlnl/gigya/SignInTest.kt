package nl.elletec.rtlnl.gigya

import android.os.Looper
import analytics.AnalyticsService
import androidx.test.core.app.ApplicationProvider
import events.AnalyticsEvent
import events.EventType
import kotlinx.coroutines.flow.flowOf
import nl.elletec.rtlnl.gigya.login.ui.LoginUiState
import nl.elletec.rtlnl.gigya.login.ui.LoginViewModel
import nl.elletec.rtlnl.gigya.registration.ui.model.RegistrationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.GigyaRepository
import repository.SignInError
import settings.Preferences
import theme.ThemeType
import usabilla.UsabillaService

/** The sign-in screens on the sign-in stand-in, which signs nobody in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsService {
        override fun track(event: AnalyticsEvent) {
            tracked += event
        }

        override fun track(event: tracking.AnalyticsEvent) = Unit

        override fun track(event: mz.AnalyticsEvent) = Unit
    }
    private val usabilla = UsabillaService(ApplicationProvider.getApplicationContext())

    @Test
    fun aLoginIsRefusedAndNothingIsTrackedAsSignedIn() {
        val preferences = object : Preferences {
            override fun themeTypeFlow() = flowOf(ThemeType.DEFAULT)
        }
        val viewModel = LoginViewModel(GigyaRepository(), analytics, usabilla, preferences)
        viewModel.onEmailChanged("lezer@example.org")
        viewModel.onPasswordChanged("geheim")

        viewModel.loginUser()
        shadowOf(Looper.getMainLooper()).idle()

        val status = viewModel.state.status
        assertTrue(status is LoginUiState.Error)
        assertEquals(SignInError.SERVICE_UNAVAILABLE, (status as LoginUiState.Error).errorCode)
        assertTrue(tracked.none { it.type == EventType.LOGIN })

        viewModel.onEmailChanged("ander@example.org")
        assertEquals(LoginUiState.Idle, viewModel.state.status)
    }

    @Test
    fun registrationStepsStayInRangeAndNoAccountIsMade() {
        val viewModel = RegistrationViewModel(GigyaRepository(), analytics, usabilla)
        viewModel.previousStep()
        assertEquals(0, viewModel.getState().stepIndex)
        repeat(5) { viewModel.nextStep() }
        assertEquals(viewModel.getSteps().size, viewModel.getState().stepIndex)

        viewModel.getState().personal.email = "lezer@example.org"
        viewModel.registerUser()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.getState().loginUiState is LoginUiState.Error)
        assertTrue(tracked.none { it.type == EventType.ACCOUNT_CREATED })

        viewModel.reset()
        assertEquals(0, viewModel.getState().stepIndex)
        assertEquals("", viewModel.getState().personal.email)
    }
}
