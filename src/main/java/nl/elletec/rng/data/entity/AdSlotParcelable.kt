/*
 * Wraps an AdSlot as a Parcelable using Parceler's identity scheme. write sends an identity number
 * and, the first time an instance is seen, its sizes, position and slotpos strings. read takes
 * them back in that same order, so both sequences must stay aligned. A shared IdentityCollection
 * lets an instance referenced twice in one parcel be written once and read back as the same
 * object.
 */
package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AdSlot$$Parcelable`(private val parcel: AdSlot?) : Parcelable, ParcelWrapper<AdSlot> {

    override fun getParcel(): AdSlot? = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AdSlot$$Parcelable`> =
            object : Parcelable.Creator<`AdSlot$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `AdSlot$$Parcelable` =
                    `AdSlot$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`AdSlot$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): AdSlot? {
            // Every entry starts with the identity number sent by write.
            val identity = parcel.readInt()
            // Already read instance: return it, unless it is still being built
            if (identityMap.containsKey(identity)) {
                // A reserved identity means the instance is still being built, so returning it
                // would hand out a half-filled slot.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as AdSlot?
            }
            val reservation = identityMap.reserve()
            val slot = AdSlot()
            identityMap.put(reservation, slot)
            // Fields are set by reflection because AdSlot's properties are vals, and the order
            // sizes, position, slotpos must match write.
            InjectionUtil.setField(AdSlot::class.java, slot, "sizes", parcel.readString())
            InjectionUtil.setField(AdSlot::class.java, slot, "position", parcel.readString())
            InjectionUtil.setField(AdSlot::class.java, slot, "slotpos", parcel.readString())
            // Stored under the parcel's identity so later references to it return this object.
            identityMap.put(identity, slot)
            return slot
        }

        @JvmStatic
        fun write(slot: AdSlot?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(slot)
            // -1 means this instance has not been written yet. A known instance is sent as its
            // identity alone, with no fields.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(slot))
                parcel.writeString(InjectionUtil.getField(String::class.java, AdSlot::class.java, slot, "sizes"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AdSlot::class.java, slot, "position"))
                parcel.writeString(InjectionUtil.getField(String::class.java, AdSlot::class.java, slot, "slotpos"))
            }
        }
    }
}
