/*
 * Checks the listener rules of the main player event bus. A listener added with next fires once,
 * while one added with on keeps firing, and both are heard in the order they were added.
 * offMatching and offMatchingAll with the same predicate change who hears an event. Listeners fire
 * only for their exact event class, and off removes a listener by its function.
 */
package com.bitmovin.player.events

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.event.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK event bus the player's events travel on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusRulesTest {
    private val bus = MainPlayerEventBus(Handler(Looper.getMainLooper()))
    /**
     * This records each listener's label in the order of delivery; JUnit makes a fresh instance
     * per test, so the list starts empty.
     */
    private val heard = mutableListOf<String>()

    @Test
    fun aOneShotListenerHearsOnlyTheFirstEvent() {
        bus.next(PlayerEvent.Paused::class) { heard += "once" }
        bus.on(PlayerEvent.Paused::class) { heard += "always" }
        bus.emit(PlayerEvent.Paused(1.0))
        bus.emit(PlayerEvent.Paused(2.0))
        assertEquals(listOf("once", "always", "always"), heard)
    }

    @Test
    fun aFilterSilencesInternalListenersButNotTheApps() {
        bus.on(PlayerEvent.Playing::class) { heard += "internal" }
        bus.listen(PlayerEvent.Playing::class) { heard += "app" }
        val noPlaying: (kotlin.reflect.KClass<out com.bitmovin.player.api.event.Event>) -> Boolean = { it != PlayerEvent.Playing::class }
        // The predicate is true for every class except Playing, and after this call the emit below
        // reaches only the app's listen listener.
        bus.offMatching(noPlaying)
        bus.emit(PlayerEvent.Playing(0.0))
        bus.offMatchingAll(noPlaying)
        // After offMatchingAll with the same predicate, both listeners are heard again, internal
        // first.
        bus.emit(PlayerEvent.Playing(0.0))
        assertEquals(listOf("app", "internal", "app"), heard)
    }

    @Test
    fun listenersAreKeyedByTheExactEventClassAndCanBeRemoved() {
        val action: (PlayerEvent.Play) -> Unit = { heard += "play" }
        bus.on(PlayerEvent.Play::class, action)
        // A Playing event does not reach a listener keyed by Play, so only the Play emit adds
        // "play".
        bus.emit(PlayerEvent.Playing(0.0))
        bus.emit(PlayerEvent.Play(0.0))
        bus.off(action)
        // Once off has removed the action, this emit adds nothing.
        bus.emit(PlayerEvent.Play(0.0))
        assertEquals(listOf("play"), heard)
    }
}
