/*
 * Wraps one image URL as a Parcelable, stored as a single string.
 */
package nl.elletec.rtnl.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ImageSliderParcel(val activeIndexUrl: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeIndexUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSliderParcel> {
            // Reads back the one string written by writeToParcel, and a null value throws
            // NullPointerException at the not-null assertion.
            override fun createFromParcel(parcel: Parcel) = ImageSliderParcel(activeIndexUrl = parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ImageSliderParcel>(size)
        }
    }
}
