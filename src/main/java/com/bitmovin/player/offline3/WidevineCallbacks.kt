/*
 * Parcels the two optional Widevine preparation callbacks through ParcelableCreator helpers,
 * message callback first and license callback second. The read and write order must match, since a
 * Parcel carries no field names.
 */
package com.bitmovin.player.offline3

import android.os.Parcel
import android.os.Parcelable

import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.util.ParcelableCreator

data class WidevineCallbacks(
    val prepareMessageCallback: PrepareMessageCallback?,
    val prepareLicenseCallback: PrepareLicenseCallback?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelableCreator.write(prepareMessageCallback, dest, flags)
        ParcelableCreator.write(prepareLicenseCallback, dest, flags)
    }

    class WidevineCallbacksCreator : Parcelable.Creator<WidevineCallbacks> {
        override fun createFromParcel(source: Parcel): WidevineCallbacks {
            // Reads in the same order that writeToParcel writes. The target type for each call is
            // inferred from the constructor parameter it fills.
            return WidevineCallbacks(
                prepareMessageCallback = ParcelableCreator.create(source),
                prepareLicenseCallback = ParcelableCreator.create(source),
            )
        }

        override fun newArray(size: Int): Array<WidevineCallbacks?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WidevineCallbacks> = WidevineCallbacksCreator()
    }
}
