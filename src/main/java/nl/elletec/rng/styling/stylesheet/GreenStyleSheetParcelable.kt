/*
 * Carries a GreenStyleSheet through an Android Parcel using the Parceler library's wrapper
 * protocol. The style sheet holds no state, so only an identity number is written. Reading either
 * builds a new GreenStyleSheet or returns the one already read under that number. createFromParcel
 * and writeToParcel each start a fresh IdentityCollection, so instances are shared only within one
 * read or write.
 */
package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GreenStyleSheet$$Parcelable`(
    private val greenStyleSheet: GreenStyleSheet
) : Parcelable, ParcelWrapper<GreenStyleSheet> {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`GreenStyleSheet$$Parcelable`> = object : Parcelable.Creator<`GreenStyleSheet$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `GreenStyleSheet$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`GreenStyleSheet$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): GreenStyleSheet {
            val intCreatedId = parcel.readInt()
            // An identity seen before is resolved to the instance already read for it
            return if (identities.containsKey(intCreatedId)) {
                // A reserved identity means the instance is still under construction, so the read
                // fails rather than return it.
                if (identities.isReserved(intCreatedId)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                identities.get(intCreatedId) as GreenStyleSheet
            } else {
                val intIdentity = identities.reserve()
                val parcelObj = GreenStyleSheet()

                identities.put(intIdentity, parcelObj)
                // The object is stored under both the reserved identity and the parcel's id, so
                // later reads of the same id return this object.
                identities.put(intCreatedId, parcelObj)
                parcelObj
            }
        }

        @JvmStatic
        fun write(parcelObj: GreenStyleSheet, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            // getKey gives -1 for an object not yet written; a known object writes only its
            // existing id.
            val intMapped = identities.getKey(parcelObj)

            if (intMapped != -1) {
                parcel.writeInt(intMapped)
                return
            }

            parcel.writeInt(identities.put(parcelObj))
        }
    }

    override fun getParcel(): GreenStyleSheet = greenStyleSheet

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(greenStyleSheet, parcel, flags, IdentityCollection())
    }
}
