package nl.elletec.rtlnl.gigya.registration.ui.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import nl.elletec.rtlnl.gigya.login.ui.LoginUiState

/**
 * The registration in progress: the step shown, the three sections the user fills in and where the
 * account request stands. The sections hold what is typed; a copy of the state shares them.
 */
data class RegistrationState(
    val stepIndex: Int = 0,
    val personal: PersonalSection = PersonalSection(),
    val contact: ContactSection = ContactSection(),
    val profile: ProfileSection = ProfileSection(),
    val loginUiState: LoginUiState = LoginUiState.Idle,
)

/** One step of the registration and the section it fills in. */
data class RegistrationStep(val kind: StepKind, val section: RegistrationSection)

sealed class RegistrationSection

class PersonalSection : RegistrationSection() {
    var email by mutableStateOf("")

    fun reset() {
        email = ""
    }
}

class ContactSection : RegistrationSection() {
    var password by mutableStateOf("")
}

class ProfileSection : RegistrationSection() {
    var firstName by mutableStateOf("")
    var lastName by mutableStateOf("")
    var dayOfBirth by mutableStateOf<Int?>(null)
    var monthOfBirth by mutableStateOf<Int?>(null)
    var yearOfBirth by mutableStateOf<Int?>(null)
}
