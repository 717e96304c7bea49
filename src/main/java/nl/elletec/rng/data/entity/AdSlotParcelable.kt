package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable
import ew.a_2
import ew.b_2
import ew.e_2
import ew.f_2

class `AdSlot$$Parcelable`(private val parcel: AdSlot?) : Parcelable, e_2<AdSlot> {

    override fun getParcel(): AdSlot? = parcel

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`AdSlot$$Parcelable`> =
            object : Parcelable.Creator<`AdSlot$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `AdSlot$$Parcelable` =
                    `AdSlot$$Parcelable`(read(parcel, a_2()))

                override fun newArray(size: Int): Array<`AdSlot$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): AdSlot? {
            val identity = parcel.readInt()
            // Already read instance: return it, unless it is still being built
            if (identityMap.a(identity)) {
                if (identityMap.d(identity)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.b(identity) as AdSlot?
            }
            // The slot is registered before its fields are read, so a nested reference to it can
            // be resolved.
            val reservation = identityMap.g()
            val slot = AdSlot()
            identityMap.f(reservation, slot)
            // Fields are read in the same order write stores them: sizes, position, slotpos. The
            // name strings must match AdSlot's property names.
            b_2.b(AdSlot::class.java, slot, "sizes", parcel.readString())
            b_2.b(AdSlot::class.java, slot, "position", parcel.readString())
            b_2.b(AdSlot::class.java, slot, "slotpos", parcel.readString())
            identityMap.f(identity, slot)
            return slot
        }

        @JvmStatic
        fun write(slot: AdSlot?, parcel: Parcel, flags: Int, identityMap: a_2) {
            val identity = identityMap.c(slot)
            // An instance that is already known is written as its id only, and read then returns
            // before any field is read.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.e(slot))
                // Keep this order in step with read, or the values land in the wrong fields.
                parcel.writeString(b_2.a(String::class.java, AdSlot::class.java, slot, "sizes"))
                parcel.writeString(b_2.a(String::class.java, AdSlot::class.java, slot, "position"))
                parcel.writeString(b_2.a(String::class.java, AdSlot::class.java, slot, "slotpos"))
            }
        }
    }
}
