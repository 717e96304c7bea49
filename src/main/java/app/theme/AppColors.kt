package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the section blocks: the accent red and the dimmed text of read teasers. */
object AppColors {
    val Red = Color(0xFFE00000)
    val ReadText = Color(0xFF808080)
}
