/*
 * One shared private event; its timestamp is set once, when the object is first accessed.
 */
package com.bitmovin.player.events

sealed class SingletonEvent : PrivateEvent() {
    object Instance : SingletonEvent()
}
