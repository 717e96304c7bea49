/*
 * Checks the more menu's items and the screens they open, the dark-mode switch, the ad-free offer,
 * and how UrlUtils.openLink routes links. Most tests start from moreMenu, which launches the app
 * twice and taps MEER on the second main screen. The dark-mode flag lives on RngApplication and
 * outlives a test, so leave sets it back to off before the app is left.
 */
package nl.elletec.rng

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.drawable.ColorDrawable
import dagger.hilt.EntryPoints
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.activity.WebActivity
import nl.elletec.rng.dagger.ProgramSingletons
import nl.elletec.rng.follow.SettingsActivity
import nl.elletec.rng.intro.premium.AdFreePromptActivity
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The more menu and its routes, the dark-mode switch, the ad-free prompt and the in-app link routing. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MoreMenuJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() {
        RngApplication.darkModeOn = false
        driver.leave()
    }

    /** A second run's main screen, then the bottom navigation's MEER. */
    private fun moreMenu(): MainActivity {
        // The cast fails the test at once if the second run opens a screen other than the main
        // one.
        val main = driver.apply { launch(); leave() }.launch() as MainActivity
        driver.tap(main, "MEER")
        assertEquals(R.id.moreMenuFragment, driver.destination(main))
        return main
    }

    @Test
    fun theMoreMenuListsTheServersItemsAndOpensTheirRoutes() {
        val main = moreMenu()
        assertTrue(driver.texts(main).containsAll(listOf("Rubrieken", "Sport", "Service")))

        // a site page without an entity type: the in-app web page, on the site's address
        driver.tap(main, "Nieuwsbrieven")
        val web = driver.current as WebActivity
        assertEquals(standInUrl + "nieuwsbrieven", shadowOf(driver.views(web, WebView::class.java).single()).lastLoadedUrl)
        // Finishing the web page and settling brings the main screen back on top before the next
        // tap.
        web.finish()
        driver.settleScreen()

        driver.tap(main, "Instellingen")
        assertTrue(driver.current is SettingsActivity)
    }

    @Test
    fun theMoreMenuOpensThePrivacySettingsAndTheIntroAgain() {
        val main = moreMenu()
        driver.tap(main, "Privacy-instellingen")
        // the consent groups in one dialog over the main screen
        val dialog = driver.roots(main).first()
        assertTrue(driver.texts(dialog).toString(), driver.texts(dialog).containsAll(listOf("Analytische cookies", "Advertentiecookies")))
        driver.tap(main, "Keuze opslaan")
        // Saving the choice closes the dialog.
        assertFalse(dialog.isShown)

        driver.tap(main, "Introductie")
        assertTrue(driver.current is IntroActivity)
    }

    @Test
    fun theDarkModeSwitchTurnsTheScreenDark() {
        val main = moreMenu()
        val list = driver.views(main, RecyclerView::class.java).first { it.id == R.id.recyclerView }
        // The light colour is read from the list's background, which must be a ColorDrawable for
        // the cast to hold.
        val light = (list.background as ColorDrawable).color
        assertFalse(RngApplication.darkModeOn)

        shadowOf(main).clickMenuItem(R.id.action_dark_mode)
        driver.settleScreen()
        assertTrue(RngApplication.darkModeOn)
        // The background is read again from the same list view taken before the switch, so the
        // check needs that view recoloured in place.
        assertNotEquals(light, (list.background as ColorDrawable).color)
    }

    @Test
    fun theAdFreePromptOpensTheOfferAndTheAppStaysUnpaid() {
        val main = moreMenu()
        driver.tap(main, main.getString(R.string.adfree_get))
        val offer = driver.current
        assertTrue(offer is AdFreePromptActivity)
        // Hilt's EntryPoints gives the app-wide singletons from the application context.
        val program = EntryPoints.get(driver.context, ProgramSingletons::class.java)
        // test() subscribes a TestObserver, and settleUntil runs the app until it holds at least
        // one value, so the refresh has finished before the checks.
        program.billingManager().refreshAdFreeObservable().test().also { driver.settleUntil { it.valueCount() > 0 } }
        assertTrue(program.billingManager().isNotAdFree)
        // Both the billing manager and the stored config report no ad-free purchase after the
        // refresh.
        assertFalse(program.appConfig().isLastAdFreeValue)
    }

    @Test
    fun linksOfTheOwnSiteOpenInTheAppOthersOutside() {
        val main = driver.apply { launch(); leave() }.launch()!!
        val app = shadowOf(driver.context)

        // An own-site article address stays in the app and moves the main screen to nodeFragment;
        // the assert after settleUntil fails if that never happens.
        UrlUtils.openLink(main, standInUrl + "nieuws/artikel/1002")
        driver.settleUntil { driver.destination(main) == R.id.nodeFragment }
        assertEquals(R.id.nodeFragment, driver.destination(main))

        // An outside host and an own-site PDF both leave the app as ACTION_VIEW with the address
        // unchanged.
        for (link in listOf("https://www.example.org/verhaal", standInUrl + "documenten/rapport.pdf")) {
            UrlUtils.openLink(main, link)
            val opened = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)
        }
        // A mailto link goes out as ACTION_SENDTO, not ACTION_VIEW.
        UrlUtils.openLink(main, "mailto:redactie@example.org")
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:redactie@example.org", mail.action to mail.dataString)
    }
}
