/*
 * Lets a YellowStyleSheet travel through an Android Parcel, with Parceler's IdentityCollection
 * tracking instances. Since the sheet has no fields, write stores only an int index, and read
 * rebuilds from it: a known index returns the stored instance, and an unknown one creates a new
 * sheet. writeToParcel and CREATOR each start a fresh IdentityCollection, so shared identity lasts
 * one pass.
 */
package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `YellowStyleSheet$$Parcelable`(private val yellowStyleSheet: YellowStyleSheet?) : Parcelable, ParcelWrapper<YellowStyleSheet> {

    override fun getParcel(): YellowStyleSheet? = yellowStyleSheet

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(yellowStyleSheet, out, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`YellowStyleSheet$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `YellowStyleSheet$$Parcelable`(read(source, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`YellowStyleSheet$$Parcelable`>(size)
        }


        @JvmStatic
        fun write(value: YellowStyleSheet?, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 for a value not yet written in this pass; otherwise only the
            // earlier index is written, so both ends refer to one instance.
            val id = identityMap.getKey(value)

            if (id != -1) {
                dest.writeInt(id)

                return
            }

            val idx = identityMap.put(value)

            dest.writeInt(idx)
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection) : YellowStyleSheet? {
            val idx = source.readInt()

            // If isReserved(idx) also holds, reading stops with ParcelerRuntimeException instead of
            // returning an instance.
            return if (identityMap.containsKey(idx))
                if (identityMap.isReserved(idx))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else identityMap.get(idx) as YellowStyleSheet?
            else {
                // The reservation is taken and filled before idx is mapped, which is the slot that
                // isReserved checks for loops.
                val reservation = identityMap.reserve()
                val sheet = YellowStyleSheet()
                identityMap.put(reservation, sheet)
                identityMap.put(idx, sheet)
                sheet
            }

        }

    }
}
