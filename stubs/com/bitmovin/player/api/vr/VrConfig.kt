// Stand-in for the player SDK's public API (not served): the 360 video settings of a source.
package com.bitmovin.player.api.vr

import kotlinx.serialization.Contextual

import android.os.Parcel
import android.os.Parcelable

enum class VrContentType : Parcelable {
    None, Single, TopAndBottom, SideBySide;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VrContentType> = object : Parcelable.Creator<VrContentType> {
            override fun createFromParcel(source: Parcel): VrContentType = entries[source.readInt()]
            override fun newArray(size: Int): Array<VrContentType?> = arrayOfNulls(size)
        }
    }
}

// The part of the sphere the viewer may look at, in degrees.
data class VrViewingWindowConfig @JvmOverloads constructor(
    val maxPitch: Double = 90.0,
    val maxYaw: Double = 360.0,
    val minPitch: Double = -90.0,
    val minYaw: Double = 0.0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(maxPitch)
        dest.writeDouble(maxYaw)
        dest.writeDouble(minPitch)
        dest.writeDouble(minYaw)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VrViewingWindowConfig> = object : Parcelable.Creator<VrViewingWindowConfig> {
            override fun createFromParcel(source: Parcel) =
                VrViewingWindowConfig(source.readDouble(), source.readDouble(), source.readDouble(), source.readDouble())

            override fun newArray(size: Int): Array<VrViewingWindowConfig?> = arrayOfNulls(size)
        }
    }
}

data class VrConfig @JvmOverloads constructor(
    val vrContentType: VrContentType = VrContentType.None,
    val isStereo: Boolean = false,
    val startPosition: Double = 0.0,
    val viewingDirectionChangeEventInterval: Double = 0.25,
    val viewingDirectionChangeThreshold: Double = 5.0,
    @Contextual val viewingWindow: VrViewingWindowConfig? = null,
)
