/*
 * Carries a program teaser for lists and lets Android pass it between components as a Parcel.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order. Nullable Int
 * and enum fields are preceded by a 0/1 presence flag, and enums travel by name. CREATOR exposes
 * the Creator as the static field that Parcelable lookup expects.
 */
package nl.elletec.rtnl.core.model.listitem

import android.os.Parcel
import android.os.Parcelable

import mz.InteractionElement

import nl.elletec.rtnl.core.model.PageTheme

data class ProgramTeaserModel(
        override val id: String,
        override val title: String,
        override val thumb: String?,
        override val label: String? = null,
        val programAbstractKey: Int? = null,
        val interactionElements: InteractionElement? = null,
        val interactionTitle: String? = null,
        override var isRead: Boolean = false,
        override val theme: PageTheme = PageTheme.None
) : TeaserModel, Parcelable {

    override val publicationDate: String get() = ""

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(thumb)
        out.writeString(label)
        // Example: key 42 writes 1 and then 42, while null writes only 0, so the reader checks the
        // flag before reading a value.
        if (programAbstractKey == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(programAbstractKey)
        }
        if (interactionElements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(interactionElements.name)
        }
        out.writeString(interactionTitle)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isRead) 1 else 0)
        out.writeString(theme.name)
    }

    class Creator : Parcelable.Creator<ProgramTeaserModel> {

        /**
         * Reads in exactly the write order. The !! calls assume that id, title and theme were
         * written non-null, and valueOf throws if a name matches no enum constant.
         */
        override fun createFromParcel(parcel: Parcel) = ProgramTeaserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else InteractionElement.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                PageTheme.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ProgramTeaserModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProgramTeaserModel> = Creator()
    }
}
