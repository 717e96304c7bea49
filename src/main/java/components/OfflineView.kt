/*
 * Fills the space it is given and centres the offline message in the theme's primary text colour.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.elletec.rtlnieuws.R
import theme.AppTheme

/** A page without a network and nothing loaded: says so in the middle. */
@Composable
fun OfflineView(modifier: Modifier = Modifier) {
    // The 16 dp padding keeps a long message off the screen edges when it wraps.
    Box(modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.newest_offline), color = AppTheme.colors.primaryText)
    }
}
