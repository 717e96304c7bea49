/*
 * Converts a ReusableBlock to and from an Android Parcel. As with the other wrappers,
 * writeToParcel and CREATOR start a new IdentityCollection. The companion write and read then emit
 * or consume an integer key. For an object not seen before, the fields follow in the order
 * orientation, afbeelding, id, body, alignment, type. Enums travel as their name strings, and the
 * image goes through the Image wrapper with the same collection. The nullable id is sent as a flag
 * int, optionally followed by its value.
 */
package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds a possibly null ReusableBlock; getParcel returns it unchanged.
 */
class `ReusableBlock$$Parcelable`(
    private val reusableBlock: ReusableBlock?
) : Parcelable, ParcelWrapper<ReusableBlock> {
    override fun getParcel(): ReusableBlock? {
        return reusableBlock
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(reusableBlock, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ReusableBlock$$Parcelable`> = object : Parcelable.Creator<`ReusableBlock$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `ReusableBlock$$Parcelable`? {
                return `ReusableBlock$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ReusableBlock$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityContext: IdentityCollection): ReusableBlock? {
            val identityId = source.readInt()
            // A key already in the collection returns the earlier object, or fails if that key is
            // only reserved; otherwise a new block is built.
            if (identityContext.containsKey(identityId)) {
                if (!identityContext.isReserved(identityId)) {
                    return identityContext.get(identityId) as ReusableBlock?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val pendingId = identityContext.reserve()
                // Every constructor parameter has a default, so an empty block is created and then
                // filled field by field.
                val instance = ReusableBlock()
                identityContext.put(pendingId, instance)
                val tempJsonOrientation = source.readString()
                // A null string restores a null orientation; any other string must match a
                // CropType constant name, since valueOf throws IllegalArgumentException otherwise.
                val jsonOrientation = if (tempJsonOrientation == null) null else CropType.valueOf(tempJsonOrientation)
                InjectionUtil.setField(ReusableBlock::class.java, instance, "orientation", jsonOrientation) // CropType
                InjectionUtil.setField(ReusableBlock::class.java, instance, "afbeelding", `Image$$Parcelable`.read(source, identityContext)) // Image
                // Reads the flag written by write, then reads the value only if the flag is not
                // negative. For example, id 42 arrives as 1, 42 and yields 42, while a null id
                // arrives as -1 alone and yields null.
                val jsonId = if (source.readInt() < 0) null else source.readInt()
                InjectionUtil.setField(ReusableBlock::class.java, instance, "id", jsonId) // Int
                InjectionUtil.setField(ReusableBlock::class.java, instance, "body", source.readString()) // String
                val tempJsonAlignment = source.readString()
                // Alignment follows the same null-or-name rule as orientation.
                val jsonAlignment = if (tempJsonAlignment == null) null else Alignment.valueOf(tempJsonAlignment)
                InjectionUtil.setField(ReusableBlock::class.java, instance, "alignment", jsonAlignment) // Alignment
                InjectionUtil.setField(ReusableBlock::class.java, instance, "type", source.readString()) // String
                // The parcel's key is registered only after all fields are read, so later uses of
                // it in this parcel return this instance.
                identityContext.put(identityId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: ReusableBlock?, dest: Parcel, flags: Int, identityContext: IdentityCollection) {
            val identityId = identityContext.getKey(instance)
            if (identityId != -1) { // -1 means the instance has not been written yet, otherwise only its key is written
                dest.writeInt(identityId)
            } else {
                dest.writeInt(identityContext.put(instance))
                val jsonOrientation = InjectionUtil.getField(CropType::class.java, ReusableBlock::class.java, instance, "orientation") // CropType
                // Writing the enum name keeps it readable by valueOf on the other side; null is
                // written as a null string.
                dest.writeString(if (jsonOrientation == null) null else jsonOrientation.name)
                val afbeelding = InjectionUtil.getField(Image::class.java, ReusableBlock::class.java, instance, "afbeelding") // Image
                `Image$$Parcelable`.write(afbeelding, dest, flags, identityContext)
                val id = InjectionUtil.getField(Int::class.javaObjectType, ReusableBlock::class.java, instance, "id") // Int
                // The -1 or 1 flag tells read whether a value int follows.
                if (id == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(id)
                }
                dest.writeString(InjectionUtil.getField(String::class.java, ReusableBlock::class.java, instance, "body")) // String
                val jsonAlignment = InjectionUtil.getField(Alignment::class.java, ReusableBlock::class.java, instance, "alignment") // Alignment
                dest.writeString(if (jsonAlignment == null) null else jsonAlignment.name)
                dest.writeString(InjectionUtil.getField(String::class.java, ReusableBlock::class.java, instance, "type")) // String
            }
        }
    }
}
