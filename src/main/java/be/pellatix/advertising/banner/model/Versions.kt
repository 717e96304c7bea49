/*
 * Holds optional from and to version strings, parcelled as two strings so that CREATOR rebuilds
 * them in the order writeToParcel wrote them.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Versions(
    val from: String? = null,
    val to: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString records null itself, so unlike PerformanceConfig's float, these fields need
        // no separate presence flag.
        out.writeString(from)
        out.writeString(to)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Versions> = object : Parcelable.Creator<Versions> {
            override fun createFromParcel(parcel: Parcel): Versions {
                // readString gives back null wherever null was written, which keeps absent bounds
                // absent.
                val from = parcel.readString()
                val to = parcel.readString()

                return Versions(from, to)
            }

            override fun newArray(size: Int): Array<Versions?> = arrayOfNulls(size)
        }
    }
}
