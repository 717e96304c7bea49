/*
 * Each getter reads the androidx.compose.material MaterialTheme each time it is read. Values
 * therefore follow whichever theme of that library encloses the caller. @ReadOnlyComposable means
 * they can only be read during composition.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The enclosing Material theme's values under the names the app's composables read. */
object AppTheme {
    object colors {
        val accent: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.primary
        val background: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.background
        val primaryText: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.onBackground
        val secondary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.surface
        /**
         * The splitter colour is the onBackground colour at 12% opacity.
         */
        val splitter: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.onBackground.copy(alpha = 0.12f)
    }

    object typography {
        val title: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.h6
        val body: TextStyle @Composable @ReadOnlyComposable get() = MaterialTheme.typography.body2
    }

    val shapes @Composable @ReadOnlyComposable get() = MaterialTheme.shapes

    val snackbarBackground: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colors.surface

    /**
     * Gives the same colour as colors.primaryText.
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = MaterialTheme.colors.onBackground
}
