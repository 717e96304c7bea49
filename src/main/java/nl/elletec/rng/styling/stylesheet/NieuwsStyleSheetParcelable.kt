/*
 * Lets a NieuwsStyleSheet be written to and read from an Android Parcel through Parceler's wrapper
 * protocol. No fields are stored, only an identity number. Writing records the object in an
 * IdentityCollection, and reading maps each number to a single NieuwsStyleSheet, creating it the
 * first time. Each top-level createFromParcel or writeToParcel call uses its own new
 * IdentityCollection.
 */
package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NieuwsStyleSheet$$Parcelable`(
    private val nieuwsStyleSheet: NieuwsStyleSheet
) : Parcelable, ParcelWrapper<NieuwsStyleSheet> {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`NieuwsStyleSheet$$Parcelable`> = object : Parcelable.Creator<`NieuwsStyleSheet$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `NieuwsStyleSheet$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`NieuwsStyleSheet$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): NieuwsStyleSheet {
            val intCreatedId = parcel.readInt()
            // An identity seen before is resolved to the instance already read for it
            return if (identities.containsKey(intCreatedId)) {
                // An id that is still reserved belongs to an instance being built, so the read is
                // aborted with an exception.
                if (identities.isReserved(intCreatedId)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                identities.get(intCreatedId) as NieuwsStyleSheet
            } else {
                // Reserving an identity before registering the new object keeps it findable under
                // both that identity and the id read from the parcel.
                val intIdentity = identities.reserve()
                val parcelObj = NieuwsStyleSheet()

                identities.put(intIdentity, parcelObj)
                identities.put(intCreatedId, parcelObj)
                parcelObj
            }
        }

        @JvmStatic
        fun write(parcelObj: NieuwsStyleSheet, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            val intMapped = identities.getKey(parcelObj)

            // -1 means the object is not yet in this collection. Otherwise only its existing id is
            // written and no new one is issued.
            if (intMapped != -1) {
                parcel.writeInt(intMapped)
                return
            }

            parcel.writeInt(identities.put(parcelObj))
        }
    }

    override fun getParcel(): NieuwsStyleSheet = nieuwsStyleSheet

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(nieuwsStyleSheet, parcel, flags, IdentityCollection())
    }
}
