// Stand-in for the player SDK's public API (not served): how far an ad has played.
package com.bitmovin.player.api.advertising

enum class AdQuartile { FirstQuartile, MidPoint, ThirdQuartile }
