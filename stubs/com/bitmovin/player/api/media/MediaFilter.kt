// Stand-in for the player SDK's public API (not served): how strictly tracks the device may not play are left out.
package com.bitmovin.player.api.media

enum class MediaFilter { None, Loose, Strict }
