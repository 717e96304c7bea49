// Stand-in for the player SDK's public API (not served): any numbered error or warning code.
package com.bitmovin.player.api.deficiency

interface DeficiencyCode {
    val value: Int
}
