/*
 * Hosts the ad-free purchase screen in Compose. It reads the UI mode from the view model to pick
 * the theme's icon setting, wraps the screen in a scaffold whose top bar closes the activity, and
 * passes purchase clicks back to the view model. Each purchase runs in the activity's lifecycle
 * scope, and a false result shows an error toast.
 */
package nl.elletec.rtlnl.ui.adfree

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import common.UiModeProvider
import common.showToast
import components.AppTopBar
import kotlinx.coroutines.launch
import nl.elletec.rtlnieuws.R
import theme.AppTheme
import theme.Theme
import ui.AdFreeScreen
import ui.BaseActivity

class AdFreeActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the view model and its loaded subscription details outlive
     * configuration changes such as rotation.
     */
    private val adFreeViewModel: AdFreeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // SYSTEM is the initial value until the flow emits, so the first frame follows the
            // device's dark-mode setting.
            val uiMode by adFreeViewModel.uiMode.collectAsState(initial = UiModeProvider.UiMode.SYSTEM)
            // An explicit choice overrides the device: LIGHT gives false even when the system is
            // dark, and only SYSTEM asks the device.
            val navBarDark = when (uiMode) {
                UiModeProvider.UiMode.DARK -> true
                UiModeProvider.UiMode.LIGHT -> false
                UiModeProvider.UiMode.SYSTEM -> isSystemInDarkTheme()
            }
            AppTheme(darkIcons = navBarDark) {
                Scaffold(
                    containerColor = Theme.colors.background,
                    topBar = {
                        AppTopBar(
                            title = stringResource(R.string.ad_free_title),
                            onNavigationIconClick = ::finish,
                        )
                    }
                ) { contentPadding ->
                    AdFreeScreen(
                        viewModel = adFreeViewModel,
                        modifier = Modifier.padding(
                            top = contentPadding.calculateTopPadding(),
                            bottom = contentPadding.calculateBottomPadding(),
                        ),
                        onPurchaseClick = {
                            lifecycleScope.launch {
                                // The activity itself is passed because the purchase call needs an
                                // Activity, and the lifecycle scope cancels this coroutine when
                                // the activity is destroyed.
                                val success = adFreeViewModel.purchase(activity = this@AdFreeActivity)

                                // Only a false result shows the toast; a true result leaves the
                                // screen unchanged.
                                if (!success) {
                                    showToast(resId = R.string.ad_free_purchase_error)
                                }
                            }
                        },
                    )
                }
            }
        }
    }

}
