// Stand-in for the player SDK's public API (not served): what a validated licence carries.
package com.bitmovin.player.api.event.data

data class LicenseData(val analytics: AnalyticsLicenseData)
