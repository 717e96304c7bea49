/*
 * Runs a search from the sport section's toolbar and checks the Compose screen's texts step by
 * step. It covers a query's type counts, the next results after scrolling, narrowing to one
 * content type, and an empty query. The single test depends on this order, since each step starts
 * from the screen the one before left.
 */
package nl.elletec.rng

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.composeNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Search from a section's toolbar: a query, its content-type filter, the next results, an empty query. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    @Test
    fun aQueryItsFilterTheNextResultsAndAnEmptyQuery() {
        // apply returns the driver, so the launch with "/sport" is a second run that opens the
        // sport section directly.
        val main = driver.apply { launch(); leave() }.launch("/sport")!!
        shadowOf(main).clickMenuItem(R.id.action_search)
        // Settling first lets the search screen exist before its root is read.
        driver.settleScreen()
        val search = driver.roots(main).first()
        // shown reads the texts again on each call, so conditions in settleUntil see fresh
        // content.
        fun shown(): List<String> = composeNodes(search).let { driver.texts(search) }

        driver.type(main, "de")
        // settleUntil returns whether its condition came true. 12 is the sum of the type counts
        // asserted next: 9 + 2 + 1.
        assertTrue(driver.settleUntil { "Alles (12)" in shown() })
        assertTrue(shown().toString(), shown().containsAll(listOf("Artikel (9)", "Video (2)", "Audio (1)",
            "Storm trekt over het land", "Video: beelden van de dijk")))

        // the next results: the list scrolled to its end shows the second page (skip=10)
        fun scrollToTheEnd() = runCatching {
            val list = composeNodes(search).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            // Index 11 is the twelfth and last of the 12 results counted by "Alles (12)".
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(11)
        }
        // runCatching lets a scroll made before the list has its action fail quietly, so the loop
        // scrolls again until the second page's title shows.
        assertTrue(driver.settleUntil { scrollToTheEnd(); "Podcast: de week in sport (2)" in shown() })

        // the content-type filter: only the videos
        driver.tap(main, "Video (2)")
        // Both conditions must hold, which tells the filtered list apart from the old list still
        // on screen.
        assertTrue(driver.settleUntil { "Storm trekt over het land" !in shown() && "Inflatie daalt" in shown() })
        assertTrue(shown().containsAll(listOf("Video: beelden van de dijk", "Inflatie daalt")))

        // an empty query asks nothing: no results, the last filters stay
        driver.type(main, "")
        assertTrue(driver.settleUntil { "Inflatie daalt" !in shown() })
        assertFalse(shown().contains("Video: beelden van de dijk"))
        // firstOrNull yields null unless the hint text is shown exactly, and null then fails the
        // assertEquals.
        assertEquals(main.getString(R.string.search_hint), shown().firstOrNull { it == main.getString(R.string.search_hint) })
    }
}
