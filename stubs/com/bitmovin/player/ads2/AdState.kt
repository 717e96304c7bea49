// Stand-in for an internal of the player SDK (not in the tree): the load state of a scheduled ad break.
package com.bitmovin.player.ads2

enum class AdState { NOT_LOADED, LOADING, LOADED, ERROR }
