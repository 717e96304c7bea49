package com.bitmovin.player.util

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler

/**
 * A [Parceler] that writes values as [Parcelable] and reads them back
 * using this library's class loader.
 */
internal object ParcelableCreator : Parceler<Any?> {
    override fun create(parcel: Parcel): Any? {
        val classloader = ParcelableCreator::class.java.classLoader
        // API 33 adds a typed readParcelable overload; older versions only have the deprecated
        // untyped one.
        return if (DeviceUtils.getSdkVersion() >= 33) {
            parcel.readParcelable(classloader, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(classloader)
        }
    }

    override fun Any?.write(parcel: Parcel, flags: Int) {
        // Values that are not Parcelable are written as null and read back as null.
        val parcelable = this as? Parcelable
        parcel.writeParcelable(parcelable, flags)
    }
}
