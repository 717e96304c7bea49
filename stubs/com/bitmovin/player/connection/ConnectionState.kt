// Stand-in for an internal of the player SDK (not in the tree): the state of a cast connection.
package com.bitmovin.player.connection

enum class ConnectionState { Disconnected, Connecting, Connected, Disconnecting }
