package nl.elletec.rng

import android.app.Activity
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.splash.LoadActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The program's start as the start command runs it: the launcher, the intro, the main screen and links. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class StartChainTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    private fun homeTabs(main: Activity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.topTabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** The destination the main screen's navigation shows, with the link it was given. */
    private fun destination(main: Activity): Pair<Int, String?> {
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val entry = host.navController.currentBackStackEntry!!
        return entry.destination.id to entry.arguments?.getString("urlAlias")
    }

    /** A first start, then the user leaves the app: the next start is a second run. */
    private fun afterAFirstRun(): ProgramDriver = driver.apply { launch(); leave() }

    @Test
    fun aFirstRunShowsTheIntroThenTheMainScreenWithTheServersMenuAndQueue() {
        var intro: Activity? = null
        val main = driver.launch { intro = it }!!
        assertTrue(intro is IntroActivity)
        assertTrue(main is MainActivity)
        val texts = driver.texts(main)
        assertTrue(texts.containsAll(listOf("HOME", "NIEUWS", "SPORT", "ECONOMIE", "WEER", "MEER")))
        assertEquals(listOf("Nieuws", "Sport", "Economie"), homeTabs(main))
        assertTrue(texts.toString(), texts.containsAll(listOf("Storm trekt over het land", "Video: beelden van de dijk")))
    }

    @Test
    fun aSecondRunGoesStraightToTheMainScreen() {
        afterAFirstRun().launch { fail("the intro shows again") }
        assertEquals(listOf(LoadActivity::class.java, MainActivity::class.java), driver.started)
    }

    /** A build below the lowest supported version (the remote setting) stays on the splash, which draws the update overlay. */
    @Test
    fun anUnsupportedVersionIsAskedToUpdate() {
        driver.context.getSharedPreferences("config_store", Context.MODE_PRIVATE).edit()
            .putInt("minimum_version_code", BuildConfig.VERSION_CODE + 1).commit()
        val screen = driver.launch()!!
        assertTrue(screen is LoadActivity)
        assertTrue(driver.texts(screen).containsAll(listOf(screen.getString(R.string.force_update_explanation), "App bijwerken")))
    }

    @Test
    fun anArticleLinkOpensTheArticleWithItsParagraphs() {
        val main = afterAFirstRun().launch("/nieuws/artikel/1001")!!
        assertEquals(R.id.nodeFragment, destination(main).first)
        val texts = driver.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Storm trekt over het land",
            "Een storm trekt vandaag over het land.", "Afbeelding 1101")))
    }

    @Test
    fun aSectionLinkOpensThatSectionsList() {
        val main = afterAFirstRun().launch("/sport")!!
        val (id, link) = destination(main)
        assertEquals(R.id.sectionFragment, id)
        assertTrue(link!!.endsWith("/sport"))
        assertTrue(driver.texts(main).containsAll(listOf("Fotoserie: de finale", "Reacties na de wedstrijd")))
    }
}
