package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import ew.a_2
import ew.e_2
import ew.f_2

/**
 * YellowStyleSheet has no fields, so only one int is written per instance, and reading builds a
 * fresh sheet.
 */
open class `YellowStyleSheet$$Parcelable`(private val yellowStyleSheet: YellowStyleSheet?) : Parcelable, e_2<YellowStyleSheet> {

    override fun getParcel(): YellowStyleSheet? = yellowStyleSheet

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(yellowStyleSheet, out, flags, a_2())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`YellowStyleSheet$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `YellowStyleSheet$$Parcelable`(read(source, a_2()))
            override fun newArray(size: Int) = arrayOfNulls<`YellowStyleSheet$$Parcelable`>(size)
        }


        @JvmStatic
        fun write(value: YellowStyleSheet?, dest: Parcel, flags: Int, identityMap: a_2) {
            // A result other than -1 is written alone, and e is not called.
            val id = identityMap.c(value)

            if (id != -1) {
                dest.writeInt(id)

                return
            }

            val idx = identityMap.e(value)

            dest.writeInt(idx)
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: a_2) : YellowStyleSheet? {
            val idx = source.readInt()

            // If d(idx) also holds, reading stops with f_2 instead of returning an instance.
            return if (identityMap.a(idx))
                if (identityMap.d(idx))
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else identityMap.b(idx) as YellowStyleSheet?
            else {
                // The new sheet is stored under both the reserved key and idx.
                val reservation = identityMap.g()
                val sheet = YellowStyleSheet()
                identityMap.f(reservation, sheet)
                identityMap.f(idx, sheet)
                sheet
            }

        }

    }
}
