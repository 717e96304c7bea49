// Stand-in for the player SDK's public API (not served): thrown when an operation is not allowed in the current state.
package com.bitmovin.player.api.deficiency.exception

class IllegalOperationException(message: String?) : Exception(message)
