// Stand-in for the player SDK's public API (not served): the loading state of a source.
package com.bitmovin.player.api.source

enum class LoadingState { Unloaded, Loading, Loaded }
