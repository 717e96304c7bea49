/*
 * Hosts the authentication screens in Compose: the theme type from the activity's LoginViewModel
 * styles the content, and AuthApp is sized by the window size class and finishes the activity when
 * it closes.
 */
package nl.elletec.rtlnl.gigya

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import auth.AuthApp
import auth.BaseActivity
import auth.rememberAuthAppState
import nl.elletec.rtlnl.gigya.login.ui.LoginViewModel
import theme.AppTheme

class AuthActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // loginState carries the stored theme preference, not login progress, so a preference
            // change recomposes the theme.
            val themeType by viewModel.loginState.collectAsState()

            AppTheme(themeType = themeType) {
                AuthApp(
                    rememberAuthAppState(calculateWindowSizeClass(this@AuthActivity)),
                    onClose = { finish() }
                )
            }
        }
    }
}
