package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** The theme a user can choose; DEFAULT follows the system's dark setting. */
enum class ThemeType {
    DEFAULT,
}

@Composable
fun AppTheme(themeType: ThemeType, content: @Composable () -> Unit) {
    val darkMode = when (themeType) {
        ThemeType.DEFAULT -> isSystemInDarkTheme()
    }
    AppTheme(darkMode = darkMode, content = content)
}
