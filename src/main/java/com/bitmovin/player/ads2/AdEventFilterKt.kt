/*
 * Marks every player event class as tracked except Play, Playing, Paused and TimeChanged;
 * isEnabled is fixed at true.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.reflect.KClass

internal val isEnabled: Boolean get() = true

private val nonTrackedEvents = listOf(
    PlayerEvent.Play::class,
    PlayerEvent.Playing::class,
    PlayerEvent.Paused::class,
    PlayerEvent.TimeChanged::class,
)

private val KClass<out Event>.isTrackedEvent
    get() = this !in nonTrackedEvents

internal fun KClass<out Event>.isTracked() = isTrackedEvent
