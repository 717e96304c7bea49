package app.data

import android.os.Build

/** The device an event was tracked on. */
data class DeviceInformation(val manufacturer: String, val model: String, val osVersion: String)

/** Tells which device the tracker runs on. */
fun interface DeviceInformationProvider {
    fun getDeviceInformation(): DeviceInformation

    companion object {
        /** The running device, as the platform reports it. */
        val DEVICE = DeviceInformationProvider {
            DeviceInformation(Build.MANUFACTURER.orEmpty(), Build.MODEL.orEmpty(), Build.VERSION.RELEASE.orEmpty())
        }
    }
}
