// Stand-in for the player SDK's public API (not served): the Java-style listener of one event type.
package com.bitmovin.player.api.event

fun interface EventListener<E> {
    fun onEvent(event: E)
}
