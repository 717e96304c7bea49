/*
 * A StreamKey that also carries a track index through parcels. The Parcel constructor reads four
 * ints as period, group, stream and track index. This matches the base key's write followed by the
 * track index appended here. Equality ignores the track index.
 */
package com.bitmovin.player.download2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.offline.StreamKey

internal class OfflineStreamKey(
    periodIndex: Int,
    groupIndex: Int,
    streamIndex: Int,
    val trackIndex: Int,
) : StreamKey(
    periodIndex,
    groupIndex,
    streamIndex,
) {
    constructor(parcel: Parcel) : this(
        periodIndex = parcel.readInt(),
        groupIndex = parcel.readInt(),
        streamIndex = parcel.readInt(),
        trackIndex = parcel.readInt(),
    )

    // The track index is not part of the comparison
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Any StreamKey can compare equal, not only an OfflineStreamKey, so keys that differ only
        // in track index are equal.
        other !is StreamKey -> false
        else -> periodIndex == other.periodIndex &&
            groupIndex == other.groupIndex &&
            streamIndex == other.streamIndex
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Appended after the base fields so that the Parcel constructor reads it last.
        dest.writeInt(trackIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineStreamKey> = object : Parcelable.Creator<OfflineStreamKey> {
            override fun createFromParcel(parcel: Parcel): OfflineStreamKey = OfflineStreamKey(parcel)

            override fun newArray(size: Int): Array<OfflineStreamKey?> = arrayOfNulls(size)
        }
    }
}
