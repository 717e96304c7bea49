/*
 * Wraps Compose content in one of five Material themes that share typography and shapes but differ
 * in accent color. There is one dark and one light base palette, and each theme picks one using
 * its darkTheme flag, which defaults to the system setting. The section themes copy that base and
 * replace only the primary, primaryVariant, secondary and secondaryVariant slots with their own
 * color. WithTheme turns a nullable Theme value into a call to one of these wrappers, so callers
 * can choose a theme by data.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.elletec.rng.data.entity.Theme

/**
 * Dark base palette: black background, with white content on primary, secondary, background and
 * surface, and black content on ErrorColor. All four accent slots use PrimaryColor, so swapping
 * those four is enough to recolor a screen.
 */
private val darkColorPalette =
    darkColors(
        primary = PrimaryColor,
        primaryVariant = PrimaryColor,
        secondary = PrimaryColor,
        secondaryVariant = PrimaryColor,
        background = Color.Black,
        surface = DarkSurfaceColor,
        error = ErrorColor,
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.Black
    )

/**
 * Light counterpart: content colors use LightContentColor instead of white, and onError becomes
 * white.
 */
private val lightColorPalette = lightColors(
    primary = PrimaryColor,
    primaryVariant = PrimaryColor,
    secondary = PrimaryColor,
    secondaryVariant = PrimaryColor,
    background = LightBackgroundColor,
    surface = Color.White,
    error = ErrorColor,
    onPrimary = LightContentColor,
    onSecondary = LightContentColor,
    onBackground = LightContentColor,
    onSurface = LightContentColor,
    onError = Color.White
)

@Composable
fun RtlNewsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The palette goes in positionally as the colors argument. The base palettes are used
    // unchanged here, which makes PrimaryColor the default accent.
    MaterialTheme(
        if (darkTheme) darkColorPalette else lightColorPalette,
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )
}

@Composable
fun EntertainmentTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // copy builds a new Colors value each time this body runs and leaves the shared base palette
    // unchanged. For example, darkTheme true gives a black background with EntertainmentColor in
    // all four accent slots.
    MaterialTheme(
        if (darkTheme)
            darkColorPalette.copy(
                primary = EntertainmentColor,
                primaryVariant = EntertainmentColor,
                secondary = EntertainmentColor,
                secondaryVariant = EntertainmentColor,
            )
        else
            lightColorPalette.copy(
                primary = EntertainmentColor,
                primaryVariant = EntertainmentColor,
                secondary = EntertainmentColor,
                secondaryVariant = EntertainmentColor,
            ),
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )
}

@Composable
fun LifestyleTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Same pattern as EntertainmentTheme, using LifestyleColor as the accent.
    MaterialTheme(
        if (darkTheme)
            darkColorPalette.copy(
                primary = LifestyleColor,
                primaryVariant = LifestyleColor,
                secondary = LifestyleColor,
                secondaryVariant = LifestyleColor,
            )
        else
            lightColorPalette.copy(
                primary = LifestyleColor,
                primaryVariant = LifestyleColor,
                secondary = LifestyleColor,
                secondaryVariant = LifestyleColor,
            ),
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )

}

@Composable
fun EditieTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Same pattern, using EditieColor as the accent.
    MaterialTheme(
        if (darkTheme)
            darkColorPalette.copy(
                primary = EditieColor,
                primaryVariant = EditieColor,
                secondary = EditieColor,
                secondaryVariant = EditieColor,
            )
        else
            lightColorPalette.copy(
                primary = EditieColor,
                primaryVariant = EditieColor,
                secondary = EditieColor,
                secondaryVariant = EditieColor,
            ),
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )
}

@Composable
fun SportsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit

) {
    // Same pattern, using SportsColor as the accent.
    MaterialTheme(
        if (darkTheme)
            darkColorPalette.copy(
                primary = SportsColor,
                primaryVariant = SportsColor,
                secondary = SportsColor,
                secondaryVariant = SportsColor,
            )
        else
            lightColorPalette.copy(
                primary = SportsColor,
                primaryVariant = SportsColor,
                secondary = SportsColor,
                secondaryVariant = SportsColor,
            ),
        typography = AppTypography,
        shapes = AppShapes,
        content = content,
    )
}

@Composable
fun WithTheme(theme: Theme?, content: @Composable () -> Unit) {
    // Each wrapper is called without darkTheme, so the system setting decides light or dark for
    // every mapped theme.
    when (theme) {
        Theme.RTLNIEUWS_RED -> EditieTheme { content() }
        Theme.RTLNIEUWS_GREEN -> LifestyleTheme { content() }
        Theme.RTLNIEUWS_YELLOW -> SportsTheme { content() }
        Theme.RTLNIEUWS -> RtlNewsTheme { content() }
        Theme.RTLNIEUWS_ORANGE -> EntertainmentTheme { content() }
        // With a null theme, content is drawn under whatever MaterialTheme is already in scope
        // further up the tree.
        null -> content()
        // Any other theme shows nothing
        else -> {}
    }

}
