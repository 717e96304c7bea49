package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import settings.FontSizePrefs

/**
 * The app's Material theme around Compose content: the dark colour scheme when the app is in dark
 * mode (RngApplication.themeMode), else the light one.
 */
@Composable
fun AppTheme(darkMode: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkMode) darkColorScheme() else lightColorScheme(), content = content)
}

/**
 * The app's theme with the reader's text size: [fontSize] scales the system's font scale, so every
 * text in [content] grows or shrinks with it.
 */
@Composable
fun AppTheme(fontSize: FontSizePrefs, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * fontSize.scale)) {
        AppTheme(themeType = ThemeType.DEFAULT, content = content)
    }
}
