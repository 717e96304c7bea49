// Stand-in for an internal of the player SDK (not in the tree): the licence key a player was created with.
package com.bitmovin.player.core

data class LicenseKey(val key: String)
