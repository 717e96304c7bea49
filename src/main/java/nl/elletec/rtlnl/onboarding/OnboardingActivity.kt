/*
 * Hosts the onboarding flow: it draws edge to edge, sends back presses to a shared handler, and
 * shows the onboarding screen with a callback that records completion and closes the activity.
 */
package nl.elletec.rtlnl.onboarding

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat

import insets.InsetModifiers

import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier

import backpress.BackPressHandler
import common.BaseActivity
import theme.Theme
import ui.OnboardingScreen

class OnboardingActivity : BaseActivity() {
    val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turning off decor fitting lets content draw behind the system bars, which is why the
        // screen modifier adds inset padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // back presses while the activity is started.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    BackPressHandler.onBackPressed()
                }
            })

        setContent {
            Theme.AppTheme {
                OnboardingScreen.Screen(
                    InsetModifiers.outer(
                        InsetModifiers.inner(Modifier.f()),
                    ),
                    viewModel,
                    {
                        viewModel.markOnboardingDone()
                        finish()
                    },
                )
            }
        }
    }
}
