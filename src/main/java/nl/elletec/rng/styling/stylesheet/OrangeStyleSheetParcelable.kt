/*
 * Makes an OrangeStyleSheet passable through an Android Parcel by way of a Parceler
 * IdentityCollection. The sheet has no fields, so the only thing written is an integer identity
 * id. On reading, that id either maps back to an instance already seen in the same map or causes a
 * new OrangeStyleSheet to be built.
 */
package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `OrangeStyleSheet$$Parcelable`(private val orangeStyleSheet: OrangeStyleSheet) : Parcelable,
    ParcelWrapper<OrangeStyleSheet> {

    override fun getParcel(): OrangeStyleSheet = orangeStyleSheet

    override fun describeContents(): Int = 0

    /**
     * A fresh identity map is used per call, so the sheet is always new to it and gets whatever id
     * put assigns.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(styleSheet = orangeStyleSheet, parcel = dest, flags = flags, identityMap = IdentityCollection())

    companion object CREATOR : Parcelable.Creator<`OrangeStyleSheet$$Parcelable`> {

        private fun readFromParcel(identityMap: IdentityCollection, parcel: Parcel): OrangeStyleSheet{
            // The id written by write; it is the only data in the parcel for this object.
            val recordedId: Int = parcel.readInt()
            return if (identityMap.containsKey(recordedId)) {
                // A reserved id still in use means an instance is mid-construction, so returning
                // it would close a loop.
                if (identityMap.isReserved(recordedId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get(recordedId) as OrangeStyleSheet
                }
            } else {
                val instance = OrangeStyleSheet()
                // The instance is stored under a newly reserved id and also under the recorded
                // one, so later reads of the same id in this map return this object.
                val id = identityMap.reserve()
                identityMap.put(id, instance)
                identityMap.put(recordedId, instance)
                instance
            }
        }
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): OrangeStyleSheet = readFromParcel(identityMap, parcel)

        @JvmStatic
        fun write(styleSheet: OrangeStyleSheet, parcel: Parcel, flags: Int, identityMap: IdentityCollection): Unit {
            // getKey gives -1 when the sheet is not yet in the map; otherwise its existing id is
            // reused.
            val id = identityMap.getKey(styleSheet)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                val id2 = identityMap.put(styleSheet)
                parcel.writeInt(id2)
            }
        }

        // A fresh identity map per parcel, so no instances are shared with other reads.
        override fun createFromParcel(source: Parcel): `OrangeStyleSheet$$Parcelable` = `OrangeStyleSheet$$Parcelable`(read(source, IdentityCollection()))

        override fun newArray(size: Int): Array<out `OrangeStyleSheet$$Parcelable`?> = arrayOfNulls(size)
    }
}
