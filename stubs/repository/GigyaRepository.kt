// Stand-in for the sign-in service (the account repository on the Gigya SDK; neither is served, and
// sign-in services are not rebuilt here): only the members the sign-in screens call. No account
// service is reached: every request is answered with a Failure saying that sign-in is not
// available, so nobody is ever signed in and no account is made.
package repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GigyaRepository @Inject constructor() {

    suspend fun login(email: String, password: String): UpdateResult<AccountInfo> = unavailable()

    suspend fun resetPassword(email: String): UpdateResult<Unit> = unavailable()

    suspend fun createAccount(email: String, password: String, profile: UserProfile): UpdateResult<AccountInfo> =
        unavailable()

    suspend fun verifyRegToken(email: String, verificationToken: String?, redirectUrl: String?): UpdateResult<AccountInfo> =
        unavailable()

    /** Whether someone is signed in: never, as nobody can sign in here. */
    fun loggedIn(): Flow<Boolean> = flowOf(false)

    private fun unavailable(): UpdateResult<Nothing> =
        UpdateResult.Failure(SignInError(SignInError.SERVICE_UNAVAILABLE), "Sign-in is not available")
}

/** The answer of a sign-in request: the account data, or the service's error and message. */
sealed class UpdateResult<out T> {
    data class Success<out T>(val data: T) : UpdateResult<T>()
    data class Failure(val error: SignInError, val message: String?) : UpdateResult<Nothing>()
}

data class SignInError(val errorCode: Int) {
    companion object {
        const val SERVICE_UNAVAILABLE = 503
    }
}

/** The signed-in account. */
data class AccountInfo(val uid: String, val email: String)

/** The profile details sent when an account is made. */
data class UserProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDay: String? = null,
    val birthMonth: String? = null,
    val birthYear: String? = null,
    val loginEmailAddress: String? = null,
)
