/*
 * Holds three optional ad-format flags and writes them to a Parcel so the config can pass between
 * Android components. Each nullable Boolean becomes a presence int, followed by a 0/1 value int
 * only when it is present. AdTypeConfigCreator reads the same sequence back in the same field
 * order.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AdTypeConfig(
    val banner: Boolean? = null,
    val native: Boolean? = null,
    val video: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * For example, banner=true, native=null and video=false writes 1,1,0,1,0, so fields must be
     * read in banner, native, video order or later values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            banner?.let {
                writeInt(1)
                writeInt(if (banner) 1 else 0)
            } ?: writeInt(0)
            native?.let {
                writeInt(1)
                writeInt(if (native) 1 else 0)
            } ?: writeInt(0)
            video?.let {
                writeInt(1)
                writeInt(if (video) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdTypeConfig> = AdTypeConfigCreator()
    }
}

class AdTypeConfigCreator : Parcelable.Creator<AdTypeConfig> {
    /**
     * A zero presence int gives null without reading a second int, which matches the single 0
     * written for null.
     */
    override fun createFromParcel(parcel: Parcel) =
        AdTypeConfig(
            banner = parcel.readInt().takeIf { it != 0 }
                ?.run { parcel.readInt() != 0 },
            native = parcel.readInt().takeIf { it != 0 }
                ?.run { parcel.readInt() != 0 },
            video = parcel.readInt().takeIf { it != 0 }
                ?.run { parcel.readInt() != 0 }
        )

    override fun newArray(size: Int) = arrayOfNulls<AdTypeConfig>(size)
}
