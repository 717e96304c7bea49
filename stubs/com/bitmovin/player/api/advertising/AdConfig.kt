// Stand-in for the player SDK's public API (not served): anything that schedules an ad.
package com.bitmovin.player.api.advertising

interface AdConfig {
    val replaceContentDuration: Double?
}
