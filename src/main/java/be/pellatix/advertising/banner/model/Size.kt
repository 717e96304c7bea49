/*
 * Carries a width and height pair through an Android Parcel or kotlinx.serialization, and both
 * parcel methods use width-then-height order.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Size(
    val width: Float,
    val height: Float
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(width)
        out.writeFloat(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = object : Parcelable.Creator<Size> {
            override fun createFromParcel(parcel: Parcel): Size {
                // Reads must follow the write order, width then height, because swapping them
                // would silently transpose the size.
                val width = parcel.readFloat()
                val height = parcel.readFloat()

                return Size(width, height)
            }

            override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
        }
    }
}
