// Stand-in for the player SDK's public API (not served): where a start offset is measured from.
package com.bitmovin.player.api.source

enum class TimelineReferencePoint { Start, End }
