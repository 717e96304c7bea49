package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme around Compose content: the dark colour scheme when the app is in dark
 * mode (RngApplication.themeMode), else the light one.
 */
@Composable
fun AppTheme(darkMode: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkMode) darkColorScheme() else lightColorScheme(), content = content)
}
