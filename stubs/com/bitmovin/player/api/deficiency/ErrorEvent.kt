// Stand-in for the player SDK's public API (not served): an event that carries an error code, message and payload.
package com.bitmovin.player.api.deficiency

interface ErrorEvent {
    val code: ErrorCode
    val message: String
    val data: Any?
}
