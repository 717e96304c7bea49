/*
 * Holds the profile shown in an editable form, along with loading, saving and name-error flags,
 * each exposed as a read-only state flow. The profile is fetched when the view model is created.
 * Each setter replaces the profile with a modified copy, so collectors see every edit.
 * validateNames raises error flags that only clearErrors resets. updateUserData sends whatever
 * profile is current at that moment.
 */
package nl.elletec.rtlnl.ui.meer.mydata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lz.AnalyticsService
import mz.AnalyticsEvent
import mz.AnalyticsSource
import mz.EventScreen
import mz.EventType
import timber.log.Timber
import uz.Gender
import uz.GigyaRepository
import uz.UpdateResult
import uz.UserProfile

class MyDataViewModel @Inject constructor(
    val gigyaRepository: GigyaRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    private val profileState = MutableStateFlow(UserProfile())
    val profile = profileState.asStateFlow()
    
    /**
     * Starts true so the form shows loading until fetchProfile calls back, on either success or
     * failure.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()
    
    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving.asStateFlow()
    
    private val _firstNameError = MutableStateFlow(false)
    val firstNameError = _firstNameError.asStateFlow()
    
    private val _lastNameError = MutableStateFlow(false)
    val lastNameError = _lastNameError.asStateFlow()

    init {
        loadProfile()
    }

    fun loadProfile() {
        gigyaRepository.fetchProfile(
            onSuccess = { userProfile ->
                profileState.value = userProfile
                _isLoading.value = false
            },
            onFailure = { errorCode, _ ->
                Timber.e("GIGYA error during getting my data $errorCode")
                _isLoading.value = false
            }
        )
    }

    /**
     * Suspends until the repository answers, and isSaving is true for that span; the caller
     * supplies the coroutine.
     */
    suspend fun updateUserData(): UpdateResult {
        _isSaving.value = true
        val result = gigyaRepository.updateProfile(profileState.value)
        _isSaving.value = false
        return result
    }

    fun setFirstName(name: String) {
        profileState.value = profileState.value.copy(firstName = name)
    }

    fun setLastName(name: String) {
        profileState.value = profileState.value.copy(lastName = name)
    }

    fun setPostCode(postCode: String) {
        profileState.value = profileState.value.copy(postCode = postCode)
    }

    fun setAddress(address: String) {
        profileState.value = profileState.value.copy(address = address)
    }

    fun setCity(city: String) {
        profileState.value = profileState.value.copy(city = city)
    }

    /**
     * Month arrives zero-based and is stored one-based, so (2001, 11, 5) stores "2001", "12", "5".
     */
    fun setBirthDate(year: Int, month: Int, day: Int) {
        profileState.value = profileState.value.copy(
            birthYear = year.toString(),
            birthMonth = (month + 1).toString(),
            birthDay = day.toString(),
        )
    }

    fun setGender(gender: Gender) {
        profileState.value = profileState.value.copy(gender = gender)
    }

    /**
     * Stops at the first blank name, so a blank first name leaves lastNameError untouched even if
     * the last name is also blank.
     */
    fun validateNames(): Boolean =
        if (profile.value.firstName.isNullOrBlank()) {
            _firstNameError.value = true
            false
        } else if (profile.value.lastName.isNullOrBlank()) {
            _lastNameError.value = true
            false
        } else true


    fun clearErrors() {
        _firstNameError.value = false
        _lastNameError.value = false
    }

    /**
     * Runs in viewModelScope; onSuccess fires only for UpdateResult.Success, and any other result
     * is ignored.
     */
    fun sendPasswordResetMail(email: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val result = gigyaRepository.sendPasswordReset(email)
            if (result is UpdateResult.Success) {
                onSuccess()
            }
        }
    }
    
    /**
     * Reports a SCREEN_VIEW from the app, tagged with the LOGIN screen.
     */
    fun trackScreenView() {
        analyticsService.trackEvent(
            AnalyticsEvent(
                EventType.SCREEN_VIEW,
                AnalyticsSource.APP,
                EventScreen.LOGIN
            )
        )
    }
}
