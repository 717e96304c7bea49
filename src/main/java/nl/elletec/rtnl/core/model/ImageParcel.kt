/*
 * Image data passed through a Parcel as four strings, written and read back in the same order.
 */
package nl.elletec.rtnl.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ImageParcel(
    val url: String,
    val caption: String?,
    val copyRight: String?,
    val crop: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(url)
        writeString(caption)
        writeString(copyRight)
        writeString(crop)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageParcel> {
            // Reads the four strings in write order, and a null url or crop throws
            // NullPointerException at the not-null assertion.
            override fun createFromParcel(parcel: Parcel) =
                ImageParcel(
                    url = parcel.readString()!!,
                    caption = parcel.readString(),
                    copyRight = parcel.readString(),
                    crop = parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<ImageParcel>(size)
        }
    }
}
