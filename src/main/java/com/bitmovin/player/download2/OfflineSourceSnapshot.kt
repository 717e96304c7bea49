/*
 * Holds an OfflineSourceConfig's drm id, cache directory, track state file, offline-only flag and
 * callback as a parcelable value. create takes these values from a config. writeToParcel and
 * OfflineSourceSnapshotCreator must keep the same field order, or each read lands on the wrong
 * field.
 */
package com.bitmovin.player.download2

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.util.ParcelableCreator
import java.io.File

internal class OfflineSourceSnapshot(
    val drmId: ByteArray?,
    val cacheDirectory: File,
    val trackStateFile: File?,
    val restrictToOffline: Boolean,
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null array is written as such, and createByteArray returns null for it.
        out.writeByteArray(drmId)
        out.writeSerializable(cacheDirectory)
        // Both files are written as serialized File objects. The track state file may be null, and
        // it is read back with a nullable cast.
        out.writeSerializable(trackStateFile)
        // Stored as 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (restrictToOffline) 1 else 0)
        // ParcelableCreator.write and ParcelableCreator.create must stay paired, since the reader
        // relies on whatever layout this call writes.
        ParcelableCreator.write(resourceIdentifierCallback, out, flags)
    }

    class OfflineSourceSnapshotCreator : Parcelable.Creator<OfflineSourceSnapshot> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): OfflineSourceSnapshot {
            // Reads in exactly the order that writeToParcel wrote. The non-null cast on
            // cacheDirectory throws if a null was stored.
            return OfflineSourceSnapshot(
                drmId = parcel.createByteArray(),
                cacheDirectory = parcel.readSerializable() as File,
                trackStateFile = parcel.readSerializable() as File?,
                restrictToOffline = parcel.readInt() != 0,
                resourceIdentifierCallback = ParcelableCreator.create(parcel),
            )
        }

        override fun newArray(size: Int): Array<OfflineSourceSnapshot?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineSourceSnapshot> = OfflineSourceSnapshotCreator()

        fun create(offlineSourceConfig: OfflineSourceConfig) = OfflineSourceSnapshot(
            drmId = offlineSourceConfig.drmId,
            cacheDirectory = offlineSourceConfig.cacheDirectory,
            trackStateFile = offlineSourceConfig.trackStateFile,
            restrictToOffline = offlineSourceConfig.isRestrictToOffline,
            resourceIdentifierCallback = offlineSourceConfig.resourceIdentifierCallback,
        )
    }
}
