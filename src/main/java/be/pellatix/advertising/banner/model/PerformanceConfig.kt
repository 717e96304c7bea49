/*
 * Holds an optional memory threshold that can cross process boundaries as an Android Parcel or be
 * encoded with kotlinx.serialization. writeToParcel and CREATOR must keep the same field order.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PerformanceConfig(
    val memoryThreshold: Float? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag comes before the float, so null writes only 0, while 0.5f writes 1 and
        // then 0.5.
        out.writeInt(if (memoryThreshold == null) 0 else 1)
        memoryThreshold?.let { out.writeFloat(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceConfig> = object : Parcelable.Creator<PerformanceConfig> {
            override fun createFromParcel(parcel: Parcel): PerformanceConfig {
                // The flag is read first, and a float is read only after a nonzero flag, matching
                // writeToParcel.
                val memoryThreshold = if (parcel.readInt() == 0) null else parcel.readFloat()

                return PerformanceConfig(memoryThreshold)
            }

            override fun newArray(size: Int): Array<PerformanceConfig?> = arrayOfNulls(size)
        }
    }
}
