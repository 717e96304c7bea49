/*
 * Pairs a user-id source name with a list of preferred ids so they can pass through an Android
 * Parcel or kotlinx.serialization. The source is written first and the list second, and both are
 * read back in that order.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class XandrExternalUserId(
    val userIdSource: String,
    val preferredUserId: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userIdSource)
        // writeStringList stores the element count and then each string, and createStringArrayList
        // reads that layout back into a new list.
        out.writeStringList(preferredUserId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XandrExternalUserId> = object : Parcelable.Creator<XandrExternalUserId> {
            override fun createFromParcel(parcel: Parcel): XandrExternalUserId {
                // Both fields are non-null, so !! turns a null read into a NullPointerException
                // rather than an object with a missing field.
                val userIdSource = parcel.readString()!!
                val preferredUserId = parcel.createStringArrayList()!!

                return XandrExternalUserId(userIdSource, preferredUserId)
            }

            override fun newArray(size: Int): Array<XandrExternalUserId?> = arrayOfNulls(size)
        }
    }
}
