/*
 * Checks two user paths on a second run of the app: reaching the broadcasts page through the more
 * menu, and sharing an article from its toolbar. Each test drives the app through one
 * ProgramDriver, which launches, taps and reads the visible texts, and the @After method leaves
 * the app so the next test starts anew.
 */
package nl.elletec.rng

import android.app.Activity
import android.content.Intent
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The broadcasts page from the more menu, and sharing an article from its toolbar. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class BroadcastsAndShareJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    @Test
    fun theBroadcastsPageFromTheMoreMenu() {
        // The first launch is left again before the second, so the screen checked is that of a
        // second run; launch can return null, which the !! turns into an immediate failure.
        val main = driver.apply { launch(); leave() }.launch()!!
        driver.tap(main, "MEER")
        driver.tap(main, "Uitzendingen")
        assertEquals(R.id.broadcastFragment, driver.destination(main))
        val texts = driver.texts(main)
        // The texts are passed as the failure message, so a failing run shows everything that was
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(main.getString(R.string.broadcast_today),
            "Uitzending van 19.30 uur", "Uitzending van 18.00 uur")))
    }

    @Test
    fun anArticleIsSharedFromItsToolbar() {
        val main = driver.apply { launch(); leave() }.launch("/nieuws/artikel/1001")!!
        assertTrue(main.getString(R.string.action_share) in driver.texts(main))
        shadowOf(main).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(driver.context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent under EXTRA_INTENT, so the action and the
        // shared text are read from that inner intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the article's full address as the page gives it (its urlAlias), which a receiver can open
        assertEquals(Intent.ACTION_SEND to standInUrl + "nieuws/artikel/1001", send.action to send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
