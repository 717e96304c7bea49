package app.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours that the search bar's composables read from the surrounding theme.
 */
object ThemeColors {
    @Composable
    fun contentColor(): Color = LocalContentColor.current
}
