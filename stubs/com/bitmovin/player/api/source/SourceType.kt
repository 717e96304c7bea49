package com.bitmovin.player.api.source

/** Stand-in for the Bitmovin player API (not served): the stream formats a source can have. */
enum class SourceType { Dash, Hls, Smooth, Progressive }
