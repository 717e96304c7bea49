/*
 * Carries a person's profile and program details through an Android Parcel. Parcel values are read
 * back by position, so writeToParcel and CREATOR.createFromParcel must keep the same field order.
 * The nullable Int is written as a presence flag followed by its value, and the reader consumes
 * the flag first. The first four strings are read back with a non-null assertion.
 */
package nl.elletec.rtnl.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PersonParcel(
        val id: String = "",
        val name: String = "",
        val picture: String = "",
        val bio: String = "",
        val programId: String? = null,
        val programTitle: String? = null,
        val programDate: String? = null,
        val programLogo: String? = null,
        val programAbstractKey: Int? = null,
        var squareImage: String? = "",
        var afbeelding: String? = "",
        var personAfbeelding: String? = "",
        val broadCastInfo: String? = "") : Parcelable {

    /**
     * Writes the fields in the exact order createFromParcel reads them; adding a field means
     * changing both methods at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(picture)
        out.writeString(bio)
        out.writeString(programId)
        out.writeString(programTitle)
        out.writeString(programDate)
        out.writeString(programLogo)
        // Presence flag followed by the value when set
        if (programAbstractKey == null) {
            // A 0 flag alone marks null, so no value follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(programAbstractKey)
        }
        out.writeString(squareImage)
        out.writeString(afbeelding)
        out.writeString(personAfbeelding)
        out.writeString(broadCastInfo)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonParcel> {
        override fun createFromParcel(parcel: Parcel): PersonParcel {
            // Kotlin evaluates the arguments left to right. For the Int, the flag is read first,
            // and only a non-zero flag makes the next readInt return the stored key.
            return PersonParcel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PersonParcel?> {
            // Every slot starts null and is filled by the Parcelable machinery.
            return arrayOfNulls(size)
        }
    }
}
