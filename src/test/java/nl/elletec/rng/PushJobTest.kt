/*
 * Checks how the app handles a push message that Firebase delivers. The test uses Robolectric with
 * a paused main looper and reads the posted notification through its shadow. With the app in the
 * background, the message must become a single notification. Tapping that notification must lead
 * through LoadActivity to the article in MainActivity. With the app on screen, the message must go
 * out as a local broadcast instead, and no notification may be posted.
 */
package nl.elletec.rng

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.splash.LoadActivity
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

/** A push message from the cloud while the app is in the background: its notification, then a tap on it. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver.
     */
    private val driver = ProgramDriver()

    /**
     * Runs after each test, whether or not its assertions passed.
     */
    @After
    fun leave() = driver.leave()

    @Test
    fun aPushMessageIsShownAsANotificationWhoseTapOpensTheSplashThenTheArticle() {
        driver.launch()
        // Leaving after the launch puts the app in the background before the message arrives.
        driver.leave()
        // The tap intent must carry this exact url back as its "url" extra.
        val url = standInUrl + "nieuws/artikel/1001"
        firebaseDeliversMessage(driver.context, mapOf("id" to "1001", "title" to "Storm trekt over het land",
            "summary" to "Zware windstoten in het noorden.", "url" to url, "channel_code" to "rtlnieuws"))

        val notifications = shadowOf(driver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // With the looper paused, the notification may be posted only once queued work runs, so
        // the driver settles until one exists. Group summaries are skipped because they can be
        // posted beside the real notification.
        driver.settleUntil { notifications.allNotifications.any { !NotificationCompat.isGroupSummary(it) } }
        // single fails unless exactly one non-summary notification exists, so a duplicate post
        // fails here.
        val shown = notifications.allNotifications.single { !NotificationCompat.isGroupSummary(it) }
        // titled with its channel group, the message's title as its text
        assertEquals("Nieuws", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Storm trekt over het land", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // savedIntent reads the Intent inside the PendingIntent without firing it.
        val tapped = shadowOf(shown.contentIntent).savedIntent
        assertEquals(LoadActivity::class.java.name, tapped.component!!.className)
        assertEquals(url, tapped.getStringExtra("url"))
        val main = driver.open(tapped)!!
        assertEquals(listOf(LoadActivity::class.java, MainActivity::class.java), driver.started)
        assertEquals(R.id.nodeFragment, driver.destination(main))
        // This paragraph is not part of the message's data, so it can only come from the article
        // loaded by its url.
        assertTrue(driver.texts(main).contains("Een storm trekt vandaag over het land."))
    }

    @Test
    fun aPushMessageWhileTheAppIsOnScreenGoesToTheScreenInsteadOfANotification() {
        // Without a leave, the app stays on screen when the message arrives.
        driver.launch()
        val inApp = mutableListOf<Intent>()
        // The receiver is registered before delivery, so the broadcast is caught and appended to
        // inApp.
        LocalBroadcastManager.getInstance(driver.context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { inApp += intent }
        }, IntentFilter("showInAppNotificationAction"))
        firebaseDeliversMessage(driver.context, mapOf("id" to "2001", "title" to "Finale gewonnen",
            "url" to standInUrl + "sport/artikel/2001", "channel_code" to "sport"))

        val notifications = shadowOf(driver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // isEmpty also rules out a group summary.
        assertTrue(notifications.allNotifications.isEmpty())
        // single also asserts that exactly one broadcast was sent.
        assertEquals("Finale gewonnen", inApp.single().getStringExtra("title"))
        // The message carries no breaking flag, so this one is derived from its channel_code
        // "sport".
        assertTrue("sport is a breaking channel", inApp.single().getBooleanExtra("isBreaking", false))
    }
}
