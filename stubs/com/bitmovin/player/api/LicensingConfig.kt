// Stand-in for the player SDK's public API (not served): when the player checks its licence.
package com.bitmovin.player.api

data class LicensingConfig(var delay: Int = 0)
