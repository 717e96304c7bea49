/*
 * Checks SubscriptionManager's error path: creating an endpoint succeeds, then unsubscribing an
 * unknown endpoint reports an error. The callback API is turned into a direct return value by
 * await. await starts the call, then idles the main looper until the callback stores an answer or
 * ten seconds pass. action maps the ActionCallback to null on success and to the message on error.
 */
package nl.elletec.rng.follow

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.subscriptions.SubscriptionManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The push-subscription client's error path, against the stand-in server (the jobs themselves run from the
 * program's start: SettingsJobsTest, FollowJobsTest).
 */
@RunWith(StandInTestRunner::class)
class SubscriptionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Initializes a Firebase app only when none exists yet, because AppConfig is built afterwards
     * with its own preferences file.
     */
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
        // NONE is a private sentinel, so "no answer yet" differs from a null answer. onSuccess
        // reports null.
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

    @Test
    fun aFailedCallReportsAnError() {
        val manager = manager()
        // The endpoint must be created successfully (null) before the unsubscribe for a topic and
        // endpoint never registered is expected to fail.
        assertEquals(null, action { manager.createEndpoint("fcm-token-3", it) })
        val error = action { manager.unsubscribeEndpoint("never-followed", "unknown-endpoint", it) }
        assertNotNull(error)
    }

    private companion object {
        val NONE = Any()
    }
}
