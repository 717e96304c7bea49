/*
 * Wraps the Widevine callbacks as a Parcelable. All of its parcel content is the nested
 * WidevineCallbacks data, with no header of its own.
 */
package com.bitmovin.player.offline3

import android.os.Parcel
import android.os.Parcelable

data class DrmCallbacks(
    val widevine: WidevineCallbacks,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        widevine.writeToParcel(dest, flags)
    }

    class DrmCallbacksCreator : Parcelable.Creator<DrmCallbacks> {
        /**
         * Reads exactly what writeToParcel wrote, so both must stay in step with
         * WidevineCallbacks.
         */
        override fun createFromParcel(source: Parcel): DrmCallbacks {
            return DrmCallbacks(
                widevine = WidevineCallbacks.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<DrmCallbacks?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrmCallbacks> = DrmCallbacksCreator()
    }
}
