// Stand-in for the player SDK's public API (not served): the analytics key a licence carries.
package com.bitmovin.player.api.event.data

data class AnalyticsLicenseData(val key: String?)
