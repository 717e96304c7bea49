// Stand-in for the player SDK's public API (not served): the kinds of stream a source can be.
package com.bitmovin.player.api.source

enum class SourceType { Dash, Hls, Smooth, Progressive }
