// Stand-in for the player SDK's public API (not served): the Java-facing side of the event emitters.
package com.bitmovin.player.api.event

interface JavaEventEmitter
