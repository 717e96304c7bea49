// Stand-in for the player SDK's public API (not served): a device a tweak applies to.
package com.bitmovin.player.api

sealed class DeviceDescription {
    data class DeviceName(val name: String) : DeviceDescription()
    data class ModelName(val name: String) : DeviceDescription()
}
