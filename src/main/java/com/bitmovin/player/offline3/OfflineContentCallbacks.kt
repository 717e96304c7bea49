/*
 * Bundles an optional resource-identifier callback with the DRM callbacks as a Parcelable. Writing
 * and reading must use the same order: the identifier callback first, then the DRM data inline,
 * because a Parcel is read strictly in sequence.
 */
package com.bitmovin.player.offline3

import android.os.Parcel
import android.os.Parcelable

import com.bitmovin.player.api.offline.ResourceIdentifierCallback

data class OfflineContentCallbacks(
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
    val drmCallbacks: DrmCallbacks,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The callback is written as a nullable Parcelable, so a null callback round-trips as
        // null.
        dest.writeParcelable(resourceIdentifierCallback, flags)
        drmCallbacks.writeToParcel(dest, flags)
    }

    class OfflineContentCallbacksCreator : Parcelable.Creator<OfflineContentCallbacks> {
        override fun createFromParcel(source: Parcel): OfflineContentCallbacks {
            // This class's class loader is used to find the callback's concrete type when reading
            // it back.
            return OfflineContentCallbacks(
                resourceIdentifierCallback = source.readParcelable(OfflineContentCallbacks::class.java.classLoader),
                drmCallbacks = DrmCallbacks.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<OfflineContentCallbacks?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContentCallbacks> = OfflineContentCallbacksCreator()
    }
}
