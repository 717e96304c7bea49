/*
 * Lets a RedStyleSheet cross an Android Parcel through Parceler's IdentityCollection. Because the
 * sheet carries no fields, only an identity id is written. Reading that id back returns the
 * instance already registered under it in the map, or else creates a new RedStyleSheet.
 */
package nl.elletec.rng.styling.stylesheet

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `RedStyleSheet$$Parcelable`(private val redStyleSheet: RedStyleSheet) : Parcelable, ParcelWrapper<RedStyleSheet> {
    override fun getParcel(): RedStyleSheet = redStyleSheet

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write starts an empty identity map, so the id written is the one put assigns for a
        // first sighting.
        write(styleSheet = redStyleSheet, flags = flags, identityMap = IdentityCollection(), parcel = dest)
    }

    companion object CREATOR : Parcelable.Creator<`RedStyleSheet$$Parcelable`> {

        private fun readFromParcel(identityMap: IdentityCollection, parcel: Parcel): RedStyleSheet{
            // This id is the object's entire parcel content.
            val recordedId: Int = parcel.readInt()
            return if (identityMap.containsKey(recordedId)) {
                // A reserved entry marks an object still being built, so reaching it again means a
                // loop.
                if (identityMap.isReserved(recordedId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get(recordedId) as RedStyleSheet
                }
            } else {
                // The new instance is registered under both a reserved id and the recorded id, so
                // repeated reads of that id in one map return this same object.
                val instance = RedStyleSheet()
                val id = identityMap.reserve()
                identityMap.put(id, instance)
                identityMap.put(recordedId, instance)
                instance
            }
        }
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): RedStyleSheet = readFromParcel(identityMap, parcel)

        @JvmStatic
        fun write(styleSheet: RedStyleSheet, parcel: Parcel, flags: Int, identityMap: IdentityCollection): Unit {
            // A result of -1 means the sheet has not been recorded yet in this map.
            val id = identityMap.getKey(styleSheet)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                val id2 = identityMap.put(styleSheet)
                parcel.writeInt(id2)
            }
        }

        /**
         * Uses a new identity map, so each parcel yields its own RedStyleSheet.
         */
        override fun createFromParcel(source: Parcel): `RedStyleSheet$$Parcelable` = `RedStyleSheet$$Parcelable`(read(source, IdentityCollection()))

        override fun newArray(size: Int): Array<out `RedStyleSheet$$Parcelable`?> = arrayOfNulls(size)
    }
}
