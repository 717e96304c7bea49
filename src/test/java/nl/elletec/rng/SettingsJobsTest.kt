package nl.elletec.rng

import android.app.Activity
import nl.elletec.rng.activity.WebActivity
import nl.elletec.rng.follow.SettingsActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The settings pages from the program's start, through the more menu's settings items. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /** The more menu's settings item [title], once the page shows [shown]. */
    private fun moreMenuItem(title: String, shown: String): Activity {
        driver.launch()
        driver.tap(driver.current!!, "MEER")
        val page = driver.tap(driver.current!!, title)!!
        driver.settleUntil { driver.texts(page).contains(shown) }
        return page
    }

    /** The alert level each channel group shows, in the order of the page. */
    private fun levels(page: Activity): List<String> {
        val levels = page.resources.getStringArray(nl.elletec.rtlnieuws.R.array.follow_channel_state_array).toSet()
        return driver.texts(page).filter { it in levels }
    }

    @Test
    fun notificationChannelsTurnedOnAndOffAreStoredForTheDevice() {
        driver.launch()
        // Firebase gives the new install its push token: the app registers the device
        firebaseIssuesToken(driver.context, "stand-in-token-1")
        driver.leave()

        val page = moreMenuItem("Meldingen", "Sport")
        assertTrue(page is SettingsActivity)
        assertEquals(listOf("Alleen breaking news", "Geen nieuwsalerts"), levels(page))
        driver.tap(driver.current!!, "Geen nieuwsalerts")
        driver.tapInDialog("Alle nieuwsalerts")
        driver.tap(driver.current!!, "Alleen breaking news")
        driver.tapInDialog("Geen nieuwsalerts")
        driver.leave()

        // the next time the page shows what the push-subscription service stored
        val again = moreMenuItem("Meldingen", "Sport")
        assertEquals(listOf("Geen nieuwsalerts", "Alle nieuwsalerts"), levels(again))
    }

    @Test
    fun theSettingsLinksOfTheMoreMenuOpenTheirPagesInTheWebScreen() {
        driver.launch()
        driver.tap(driver.current!!, "MEER")
        val menu = driver.current!!
        assertTrue(driver.findText(menu.window.decorView, "Over de app") != null)
        val web = driver.tap(driver.current!!, "Privacy")!!
        assertTrue(web is WebActivity)
        assertEquals(standInUrl + "privacy", web.intent.getStringExtra("url"))
    }
}
