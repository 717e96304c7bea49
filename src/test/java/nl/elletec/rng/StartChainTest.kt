package nl.elletec.rng

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

    /** A first start, then the user leaves the app: the next start is a second run. */
    private fun afterAFirstRun(): ProgramDriver = driver.apply { launch(); leave() }

    @Test
    fun aFirstRunShowsTheIntroThenTheMainScreenWithTheServersMenuAndQueue() {
        var intro: Activity? = null
        val main = driver.launch {
            intro = it
            // the splash ends under the intro, so back from the intro does not return to it
            assertTrue(driver.screens.single { s -> s is LoadActivity }.isFinishing)
        }!!
        assertTrue(intro is IntroActivity)
        assertTrue(main is MainActivity)
        val texts = driver.texts(main)
        assertTrue(texts.containsAll(listOf("HOME", "NIEUWS", "SPORT", "ECONOMIE", "MEER")))
        assertEquals(listOf("Nieuws", "Sport", "Economie", "Weer"), homeTabs(main))
        assertTrue(texts.toString(), texts.containsAll(listOf("Storm trekt over het land", "Video: beelden van de dijk")))
    }

    @Test
    fun aSecondRunGoesStraightToTheMainScreen() {
        afterAFirstRun().launch { fail("the intro shows again") }
        assertEquals(listOf(LoadActivity::class.java, MainActivity::class.java), driver.started)
    }

    @Test
    fun anArticleLinkOpensTheArticleWithItsParagraphs() {
        val main = afterAFirstRun().launch("/nieuws/artikel/1001")!!
        assertEquals(R.id.nodeFragment, driver.destination(main))
        val texts = driver.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Storm trekt over het land",
            "Een storm trekt vandaag over het land.", "Afbeelding 1101")))
    }

    @Test
    fun aSectionLinkOpensThatSectionsList() {
        val main = afterAFirstRun().launch("/sport")!!
        assertEquals(R.id.sectionFragment, driver.destination(main))
        assertTrue(driver.texts(main).containsAll(listOf("Fotoserie: de finale", "Reacties na de wedstrijd")))
    }

    @Test
    fun aRemoteMinimumAboveTheBuildShowsTheUpdateOverlay() {
        afterAFirstRun()
        // the remote config asks for a version above this build (with the app's own default beside it)
        val remote = FirebaseRemoteConfig.getInstance()
        val minimum = BuildConfig.VERSION_CODE + 1L
        remote.setDefaultsAsync(mapOf("put_6th_position_ad" to "false", "minimum_version_code" to minimum))
        driver.waitUntil("the remote minimum") { remote.getLong("minimum_version_code") == minimum }
        try {
            // the splash shows the update overlay and goes no further
            val screen = driver.launch { fail("the intro shows") }!!
            assertEquals(listOf(LoadActivity::class.java), driver.started)
            assertTrue(driver.texts(screen).toString(), driver.texts(screen).containsAll(listOf(
                screen.getString(R.string.force_update_explanation), "App bijwerken")))
        } finally {
            remote.setDefaultsAsync(mapOf("put_6th_position_ad" to "false"))
        }
    }
}
