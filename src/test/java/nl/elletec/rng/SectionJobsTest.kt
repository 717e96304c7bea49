package nl.elletec.rng

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nl.elletec.rng.home.HomeFragment
import nl.elletec.rng.section.SectionFragment
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.scrollComposeList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** A section page as a user reaches it from the program's start: from the bottom navigation and from a home tab. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SectionJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /** The main screen of a second run (the intro was seen). */
    private fun mainScreen(): Activity = driver.run { launch(); leave(); launch()!! }

    /** The view of the section page shown (a home tab's page, of those the home pager holds as its own). */
    private fun shownSection(main: Activity): View {
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        return home.childFragmentManager.fragments.filterIsInstance<SectionFragment>().single { it.isResumed }.requireView()
    }

    /** Scrolls the section's list to its end, gathering every text its rows showed on the way. */
    private fun scrolledTexts(section: View): Set<String> {
        val seen = mutableSetOf<String>()
        scrollComposeList(section) { node ->
            seen += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            false
        }
        return seen
    }

    @Test
    fun aSectionFromTheBottomNavigationShowsItsTeasersAndItsAdRow() {
        val main = driver.tap(mainScreen(), "SPORT")!!
        assertEquals(R.id.sectionFragment, driver.destination(main))
        val texts = driver.texts(main)
        // the first page's teasers, then the ad row (no ad shows here: its ad-free prompt does)
        assertTrue(texts.toString(), texts.containsAll(listOf("Fotoserie: de finale", "Reacties na de wedstrijd",
            "Podcast: de week in sport", "Liever zonder advertenties?")))
        assertTrue(texts.indexOf("Podcast: de week in sport") < texts.indexOf("Liever zonder advertenties?"))
    }

    @Test
    fun aHomeTabShowsItsSectionAndItsNextPageOnScrolling() {
        val main = driver.tap(mainScreen(), "Sport")!!
        val section = shownSection(main)
        val first = driver.texts(main)
        assertTrue(first.toString(), first.containsAll(listOf("Fotoserie: de finale", "Reacties na de wedstrijd")))
        // Sport's second page (?page=1): the two teasers after its first three
        val texts = scrolledTexts(section)
        assertTrue(texts.toString(), texts.containsAll(listOf("Podcast: de week in sport", "Storm trekt over het land",
            "Video: beelden van de dijk")))
    }
}
