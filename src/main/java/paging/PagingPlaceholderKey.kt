/*
 * Parcelable key that wraps a single index so a placeholder can survive being written to and
 * restored from a Parcel.
 */
package paging

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
data class PagingPlaceholderKey(private val index: Int) : Parcelable {
    /**
     * Only the index is written, and createFromParcel reads it back with readInt, so both must
     * stay in step if fields are added.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagingPlaceholderKey> {
        override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
            return PagingPlaceholderKey(parcel.readInt())
        }

        /**
         * Builds an empty array for the framework to fill when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
            return arrayOfNulls(size)
        }
    }
}
