package com.bitmovin.player.api.advertising

/** Stand-in for the Bitmovin player API (not served): which ad SDK serves an ad tag. */
enum class AdSourceType { Ima, Progressive, Unknown }
