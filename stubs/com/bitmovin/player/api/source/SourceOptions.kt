package com.bitmovin.player.api.source

/** Stand-in for the Bitmovin player API (not served): per-source options (start offset in seconds). */
class SourceOptions(var startOffset: Double? = null)
