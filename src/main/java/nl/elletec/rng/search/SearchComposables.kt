/*
 * Provides two composable slots for the search UI, a close icon and a hint text, both tinted with
 * the theme content color.
 */
package nl.elletec.rng.search

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import nl.elletec.rtlnieuws.R

object SearchComposables {

    /**
     * Declared as values so callers can pass them as slot content directly.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_close),
            contentDescription = stringResource(R.string.action_search),
            tint = ThemeColors.contentColor()
        )
    }

    val searchHintContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.search_hint), color = ThemeColors.contentColor())
    }
}
