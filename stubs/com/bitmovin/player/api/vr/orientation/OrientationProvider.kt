// Stand-in for the player SDK's public API (not served): a source of viewing directions.
package com.bitmovin.player.api.vr.orientation

interface OrientationProvider
