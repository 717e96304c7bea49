/*
 * Checks the style-sheet choice for section themes, the equality rule of Content2 rows, and the
 * coloured spacer row in dark mode. Both classes reset the static darkModeOn after each test,
 * because it affects any colour lookup that follows. The spacer test builds a view holder by hand
 * through an AdapterDelegatesManager and binds it. It then reads the background colour and height
 * that the delegate set.
 */
package nl.elletec.rng.styling

import androidx.core.content.ContextCompat
import nl.elletec.rng.RngApplication
import nl.elletec.rng.colormode.DarkColorModeStyle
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
    fun aSectionsThemePicksItsStyleSheetAndNoThemeTheNewsOne() {
        assertTrue(StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS_RED) is RedStyleSheet)
        assertTrue(StyleSheetManager.getStyleSheetForTheme(null) is NieuwsStyleSheet)
        // A null theme and Theme.RTLNIEUWS return the same instance, so the manager shares one
        // sheet rather than building a new one per call.
        assertSame(StyleSheetManager.getStyleSheetForTheme(null), StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS))
        assertEquals("-red", StyleSheetManager.getStyleSheetForTheme(Theme.RTLNIEUWS_RED).cssPostfix)
    }

    @Test
    fun aRowEqualsAnotherOnlyByTypeAndData() {
        val sheet = NieuwsStyleSheet()
        // The fifth argument becomes args[0], which is asserted below.
        val a = Content2(Content2.ContentType.EMPTY_SPACE, 12, "/a", sheet, 0)
        val b = Content2(Content2.ContentType.EMPTY_SPACE, 12, "/b", RedStyleSheet())
        // Rows with the same type and data are equal even though their path and style sheet
        // differ. Only a change of type makes them unequal.
        assertEquals(a, b)
        assertNotEquals(a, Content2(Content2.ContentType.GREY_DIVIDER, 12, "/a", sheet))
        assertEquals(0, a.args!![0])
    }
}

/**
 * Binds one EMPTY_SPACE_COLORED row of height 40 with ColoredWhiteSpaceDelegate while dark mode is
 * on. It checks that the row takes the dark style's section background colour and that height.
 */
@RunWith(RobolectricTestRunner::class)
class ColouredSpacerRowTest {

    @After
    fun lightAgain() {
        RngApplication.darkModeOn = false
    }

    @Test
    fun aColouredSpacerTakesTheSectionColourOfTheCurrentModeAndItsHeight() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parent = android.widget.FrameLayout(activity)
        val rows = listOf(Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 40, null, NieuwsStyleSheet()))
        val manager = com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<Content2>>()
            .addDelegate(app.adapters.ColoredWhiteSpaceDelegate(activity))

        // Set before binding, so the delegate reads dark mode when it picks the colour.
        RngApplication.darkModeOn = true
        val type = manager.getItemViewType(rows, 0)
        val holder = manager.onCreateViewHolder(parent, type)
        // RecyclerView records the view type when it creates a holder; done by hand here.
        androidx.recyclerview.widget.RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType")
            .apply { isAccessible = true }.setInt(holder, type)
        // Starts with height 0 (and width -1, match parent), so a height of 40 after binding can
        // only come from the delegate.
        holder.itemView.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, 0)
        manager.onBindViewHolder(rows, 0, holder)
        // The cast assumes the delegate sets a plain ColorDrawable background.
        val background = (holder.itemView.background as android.graphics.drawable.ColorDrawable).color
        assertEquals(ContextCompat.getColor(activity, DarkColorModeStyle().sectionBackgroundColor), background)
        assertEquals(40, holder.itemView.layoutParams.height)
    }
}
