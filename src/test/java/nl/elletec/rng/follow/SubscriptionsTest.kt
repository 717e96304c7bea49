package nl.elletec.rng.follow

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.subscriptions.SubscriptionManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import nl.elletec.rng.follow.data.entity.FollowChannel2
import nl.elletec.rng.follow.data.entity.FollowEndpoint
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The push-subscription jobs through SubscriptionManager, against the stand-in server. */
@RunWith(StandInTestRunner::class)
class SubscriptionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun manager(): SubscriptionManager {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build())
        }
        val prefs = context.getSharedPreferences("subscriptions-test", Context.MODE_PRIVATE)
        return SubscriptionManager(context, AppConfig(context, prefs, Gson()))
    }

    /** Runs the main looper until the callback has answered; returns what it got. */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        call { result = it }
        val until = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun action(run: (SubscriptionManager.ActionCallback) -> Unit): String? = await { done ->
        run(object : SubscriptionManager.ActionCallback {
            override fun onSuccess() = done(null)
            override fun onError(error: String) = done(error)
        })
    }

    private fun <T> list(run: (SubscriptionManager.ListCallback<T>) -> Unit): Array<T> = await { done ->
        run(object : SubscriptionManager.ListCallback<T> {
            override fun onResult(results: Array<T>, hasNext: Boolean) = done(results)
            override fun onError(error: String) = throw AssertionError(error)
        })
    }

    private fun codes(channels: Array<FollowChannel2>) = channels.map { it.code }.toSet()

    @Test
    fun notificationChannelsOnAndOffAreStoredThroughThePushSubscriptionApi() {
        val manager = manager()
        assertEquals(null, action { manager.createEndpoint("fcm-token-1", it) })
        val endpoint = list<FollowEndpoint> { manager.fetchTargets(it) }.single()
        assertTrue(endpoint.enabled)
        assertEquals(setOf("rtlnieuws"), codes(list { manager.fetchEndpointSubscriptions(endpoint.id, 20, 0, it) }))

        // The sport group on "all news", the news group off.
        manager.syncSubscriptions(endpoint, listOf("sport", "sport_nb"), listOf("rtlnieuws"))
        val until = System.currentTimeMillis() + 10_000
        var stored: Set<String?> = emptySet()
        while (stored != setOf("sport", "sport_nb") && System.currentTimeMillis() < until) {
            stored = codes(list { manager.fetchEndpointSubscriptions(endpoint.id, 20, 0, it) })
        }
        assertEquals(setOf("sport", "sport_nb"), stored)

        assertEquals(null, action { manager.updateEndpointFlag(endpoint.id, false, it) })
        assertFalse(list<FollowEndpoint> { manager.fetchTargets(it) }.single().enabled)
    }

    @Test
    fun followAndUnfollowATag() {
        val manager = manager()
        assertEquals(null, action { manager.createEndpoint("fcm-token-2", it) })

        assertEquals(null, action { manager.subscribe("tag_klimaat", it) })
        val followed = list<FollowChannel2> { manager.fetchSubscriptionsByCodes(setOf("tag", "persoon"), null, null, it) }
        assertEquals(listOf("Klimaat"), followed.map { it.name })
        assertTrue(manager.followList.any { it.code == "tag_klimaat" })

        assertEquals(null, action { manager.unsubscribe("tag_klimaat", it) })
        assertTrue(list<FollowChannel2> { manager.fetchSubscriptionsByCodes(setOf("tag", "persoon"), null, null, it) }.isEmpty())
        assertFalse(manager.followList.any { it.code == "tag_klimaat" })
    }

    @Test
    fun remindersAreTheFollowedProgramAlertsAndCanBeRemoved() {
        val manager = manager()
        assertEquals(null, action { manager.createEndpoint("fcm-token-4", it) })
        assertEquals(null, action { manager.subscribe("programma_late_night", it) })

        val config = AppConfig(context, context.getSharedPreferences("subscriptions-test", Context.MODE_PRIVATE), Gson())
        val reminders = list<FollowChannel2> { manager.fetchSubscriptionsByCodes(config.alertTags, null, null, it) }
        assertEquals(listOf("Late Night"), reminders.map { it.name })
        assertEquals("program_alerts", reminders.single().type)

        assertEquals(null, action { manager.unsubscribe("programma_late_night", it) })
        assertTrue(list<FollowChannel2> { manager.fetchSubscriptionsByCodes(config.alertTags, null, null, it) }.isEmpty())
    }

    @Test
    fun aFailedCallReportsAnError() {
        val manager = manager()
        assertEquals(null, action { manager.createEndpoint("fcm-token-3", it) })
        val error = action { manager.unsubscribeEndpoint("never-followed", "unknown-endpoint", it) }
        assertNotNull(error)
    }

    private companion object {
        val NONE = Any()
    }
}
