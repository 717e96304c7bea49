package topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.elletec.rtlnieuws.R
import theme.AppTheme

/** A bar with only a back button, which calls [onBackPressed]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(onBackPressed: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(painterResource(R.drawable.ic_arrow_back_black), contentDescription = stringResource(R.string.newest_back))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
    )
}
