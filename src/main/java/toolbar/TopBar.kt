package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.elletec.rtlnieuws.R
import theme.AppTheme

/** A page's bar: its [title] and a back button, which calls [onBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(text = title, color = AppTheme.colors.primaryText) },
        navigationIcon = { BackButton(onBack) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
    )
}

/**
 * The bar of a list that was opened from another page rather than from the menu: its [title] and a
 * button back to that page ([onClick]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(title: String, onClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = title, color = AppTheme.colors.primaryText) },
        navigationIcon = { BackButton(onClick) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
    )
}

/**
 * The bar of a menu page: its icon and [title], a search button ([onClick]) and, at the end, the
 * [weather] slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeatherTopBar(title: String, iconRes: Int, onClick: () -> Unit, weather: @Composable () -> Unit) {
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.padding(start = 8.dp))
                Text(text = title, color = AppTheme.colors.primaryText)
            }
        },
        actions = {
            IconButton(onClick = onClick) {
                Icon(painterResource(R.drawable.ic_search), contentDescription = stringResource(R.string.newest_search))
            }
            weather()
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
    )
}

@Composable
internal fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(painterResource(R.drawable.ic_arrow_back_black), contentDescription = stringResource(R.string.newest_back))
    }
}
