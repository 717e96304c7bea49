// Stand-in for the sign-in flow's screens (login, registration, password reset, check-your-mail),
// which are not rebuilt here, as the sign-in service behind them is a stand-in that signs nobody in
// (stubs/repository/GigyaRepository.kt): one plain panel saying that sign-in is not available, with
// a button that closes the flow.
package auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.elletec.rtlnieuws.R

/** What the sign-in flow is laid out for: the window's size class. */
@Stable
class AuthAppState(val windowSizeClass: WindowSizeClass)

@Composable
fun rememberAuthAppState(windowSizeClass: WindowSizeClass): AuthAppState =
    remember(windowSizeClass) { AuthAppState(windowSizeClass) }

@Composable
fun AuthApp(appState: AuthAppState, onClose: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.sign_in_unavailable), style = MaterialTheme.typography.bodyLarge)
            Button(onClick = onClose, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = stringResource(R.string.sign_in_close))
            }
        }
    }
}
