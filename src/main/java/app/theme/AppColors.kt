package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Fixed colours of the section blocks: the accent red and the dimmed text of read teasers. */
object AppColors {
    val Red = Color(0xFFE00000)
    val ReadText = Color(0xFF808080)

    /** The bell of the alert suggestion block. */
    @Composable
    fun bellIconColor(): Color = if (isSystemInDarkTheme()) Color.White else Color(0xFF202020)

    /** Secondary text, and the switch thumb in dark mode. */
    @Composable
    fun descriptionColor(): Color = if (isSystemInDarkTheme()) Color(0xFFB0B0B0) else Color(0xFF606060)

    /** The unchecked switch thumb in light mode. */
    @Composable
    fun lightThumbColor(): Color = Color(0xFFF0F0F0)
}
