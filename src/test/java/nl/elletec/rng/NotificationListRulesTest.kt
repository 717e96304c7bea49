/*
 * Checks through SubscriptionManager's callbacks that the notification list comes back in the list
 * rule's order, two channels per page. The test creates an endpoint, reads it back, subscribes
 * three codes and fetches two pages. await, done and page each turn a callback call into a
 * returned value by settling the app until the callback has fired.
 */
package nl.elletec.rng

import app.subscriptions.SubscriptionManager
import dagger.hilt.EntryPoints
import nl.elletec.rng.dagger.ProgramSingletons
import nl.elletec.rng.follow.data.entity.FollowChannel2
import nl.elletec.rng.follow.data.entity.FollowEndpoint
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The stand-in server's list rule as the program's caller reaches it: the notification list (SubscriptionManager
 * asks the newest first, a page at a time) is sorted before it is paged.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationListRulesTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /**
     * Stores whatever the callback delivers and settles until it is set; the assert fails if
     * settleUntil gives up, and a callback that delivers null counts as not yet fired.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Any? = null
        call { result = it }
        assertTrue(driver.settleUntil { result != null })
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Success delivers Unit and an error its message; takeIf turns Unit into null, so assertNull
     * passes only on success and shows the error message otherwise.
     */
    private fun done(run: (SubscriptionManager.ActionCallback) -> Unit) = assertNull(await<Any> { done ->
        run(object : SubscriptionManager.ActionCallback {
            override fun onSuccess() = done(Unit)
            override fun onError(error: String) = done(error)
        })
    }.takeIf { it != Unit })

    private fun <T> page(run: (SubscriptionManager.ListCallback<T>) -> Unit): Pair<Array<T>, Boolean> = await { done ->
        run(object : SubscriptionManager.ListCallback<T> {
            override fun onResult(results: Array<T>, hasNext: Boolean) = done(results to hasNext)
            // An error fails the test at once with the message it carries.
            override fun onError(error: String) = throw AssertionError(error)
        })
    }

    @Test
    fun theNotificationListIsSortedNewestFirstBeforeItIsPaged() {
        driver.launch()
        val manager = EntryPoints.get(driver.context, ProgramSingletons::class.java).subscriptionManager()
        done { manager.createEndpoint("fcm-rules", it) }
        // single() requires exactly one endpoint, the one just created.
        val endpoint = page<FollowEndpoint> { manager.fetchTargets(it) }.first.single()
        for (code in listOf("tag_klimaat", "sport", "programma_late_night")) done { manager.subscribe(code, it) }

        // Subscribed as Klimaat, Sport, Late Night, the four channels come back as Sport, Breaking
        // and then Klimaat, Late Night, with hasNext true on the first page and false on the
        // second.
        val (first, more) = page<FollowChannel2> { manager.fetchEndpointSubscriptions(endpoint.id, 2, 0, it) }
        assertEquals(listOf("Sport", "Breaking") to true, first.map { it.name } to more)
        val (second, further) = page<FollowChannel2> { manager.fetchEndpointSubscriptions(endpoint.id, 2, 2, it) }
        assertEquals(listOf("Klimaat", "Late Night") to false, second.map { it.name } to further)
    }
}
