/*
 * Carries one selected person, an optional list of persons, an optional index and an optional
 * content key between Android components as a Parcelable. writeToParcel lays the fields out in a
 * fixed sequence, and createFromParcel reads them back in that same sequence. Each person is
 * handled by PersonParcel's own writer and creator.
 */
package nl.elletec.rtnl.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProgramPersonParcel(
    val selectedPerson: PersonParcel,
    val programPersons: List<PersonParcel>? = null,
    val selectedPersonIndex: Int? = null,
    val videoContentKey: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProgramPersonParcel> {
        override fun createFromParcel(parcel: Parcel): ProgramPersonParcel {
            // The reads must follow writeToParcel's order: the person, then the list, then the
            // index and then the key. Reordering either side shifts every later int and corrupts
            // the result.
            return ProgramPersonParcel(
                selectedPerson = PersonParcel.CREATOR.createFromParcel(parcel),
                programPersons = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list's length comes after its presence flag. A list of 3 reads flag 1,
                    // size 3 and then three persons. An empty list reads flag 1 and size 0, so it
                    // comes back non-null.
                    val itemsSize = parcel.readInt()
                    val programPersons = ArrayList<PersonParcel>(itemsSize)
                    for (index in 0 until itemsSize) {
                        programPersons.add(PersonParcel.CREATOR.createFromParcel(parcel))
                    }
                    programPersons
                },
                selectedPersonIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                videoContentKey = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out ProgramPersonParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedPerson.writeToParcel(parcel, flags)
        if (programPersons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(programPersons.size)
            programPersons.forEach { it.writeToParcel(parcel, flags) }
        }
        if (selectedPersonIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedPersonIndex)
        }
        if (videoContentKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoContentKey)
        }
    }
}
