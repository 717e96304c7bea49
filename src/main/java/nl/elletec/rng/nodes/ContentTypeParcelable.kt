/*
 * Lets a nullable Content2.ContentType enum value travel through an Android Parcel, inside a
 * Parcelable wrapper or as part of a larger Parceler write. write and read follow the same
 * protocol, so they must see the same sequence of calls. An int key comes first. If the value was
 * already written with that collection, nothing follows it. Otherwise the enum name follows.
 */
package nl.elletec.rng.nodes

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Content$Type$$Parcelable`(private val type: Content2.ContentType?) : Parcelable, ParcelWrapper<Content2.ContentType> {

    override fun getParcel(): Content2.ContentType? = type

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(type, dest, flags, IdentityCollection())
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Content$Type$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Content$Type$$Parcelable` {
                // A fresh collection here mirrors the one in writeToParcel, so the key tables on
                // both sides start out the same.
                return `Content$Type$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Content$Type$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(type: Content2.ContentType?, dest: Parcel, flags: Int, collection: IdentityCollection) {
            // A key of -1 means this instance has not been written with this collection yet.
            val key = collection.getKey(type)
            if (key != -1) {
                dest.writeInt(key)
            } else {
                dest.writeInt(collection.put(type))
                // A null type writes a null string, which read turns back into null without
                // calling valueOf.
                dest.writeString(type?.name)
            }
        }

        @JvmStatic
        fun read(source: Parcel, collection: IdentityCollection): Content2.ContentType? {
            val id = source.readInt()
            if (collection.containsKey(id)) {
                // A reserved id belongs to an object that is still being built, so returning it
                // would hand back an unfinished value.
                if (collection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return collection[id] as Content2.ContentType?
                }
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no current
                // constant.
                val type = when (val string = source.readString()) {
                    null -> null
                    else -> Content2.ContentType.valueOf(string)
                }
                // The value is stored under the id read from the parcel, so later back-references
                // to that key return this same value.
                collection.put(id, type)
                return type
            }
        }
    }
}
