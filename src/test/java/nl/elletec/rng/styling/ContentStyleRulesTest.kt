package nl.elletec.rng.styling

import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.colormode.DarkColorModeStyle
import nl.elletec.rng.colormode.LightColorModeStyle
import nl.elletec.rng.data.entity.Theme
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.styling.stylesheet.NieuwsStyleSheet
import nl.elletec.rng.styling.stylesheet.RedStyleSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentStyleRulesTest {

    @After
    fun lightAgain() {
        RngApplication.darkModeOn = false
    }

    @Test
    fun theDarkModeSwitchChangesTheListColours() {
        val app: RngApplication = ApplicationProvider.getApplicationContext()
        RngApplication.darkModeOn = false
        val light = ColorModeManager.getColorModeStyle()
        RngApplication.darkModeOn = true
        val dark = ColorModeManager.colorModeStyle
        assertTrue(light is LightColorModeStyle && dark is DarkColorModeStyle)
        assertNotEquals(
            ContextCompat.getColor(app, light.contentBackgroundColor),
            ContextCompat.getColor(app, dark.contentBackgroundColor)
        )
    }

    @Test
    fun aSectionsThemePicksItsStyleSheetAndNoThemeTheNewsOne() {
        assertTrue(StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS_RED) is RedStyleSheet)
        assertTrue(StyleSheetManager.getStyleSheetForTheme(null) is NieuwsStyleSheet)
        assertSame(StyleSheetManager.getStyleSheetForTheme(null), StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS))
        assertEquals("-red", StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS_RED).cssPostfix)
    }

    @Test
    fun aRowEqualsAnotherOnlyByTypeAndData() {
        val sheet = NieuwsStyleSheet()
        val a = Content2(Content2.ContentType.EMPTY_SPACE, 12, "/a", sheet, 0)
        val b = Content2(Content2.ContentType.EMPTY_SPACE, 12, "/b", RedStyleSheet())
        assertEquals(a, b)
        assertNotEquals(a, Content2(Content2.ContentType.GREY_DIVIDER, 12, "/a", sheet))
        assertEquals(0, a.args!![0])
    }
}
