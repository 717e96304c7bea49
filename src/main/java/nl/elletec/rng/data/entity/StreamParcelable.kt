/*
 * Converts a Stream to and from an Android Parcel. writeToParcel and CREATOR start a new
 * IdentityCollection. The companion write and read are also called by other wrappers, such as the
 * LiveStream one, with a shared collection. Each Stream is written as an integer key, followed
 * only on its first occurrence by its name and uuid strings in that order. As a result, a Stream
 * referenced twice in one parcel decodes to one object.
 */
package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds a possibly null Stream; getParcel returns it unchanged.
 */
class `Stream$$Parcelable`(
    private val stream: Stream?
) : Parcelable, ParcelWrapper<Stream> {
    override fun getParcel(): Stream? {
        return stream
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(stream, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Stream$$Parcelable`> = object : Parcelable.Creator<`Stream$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Stream$$Parcelable`? {
                // Each parcel decodes with its own fresh IdentityCollection, as writeToParcel encodes with one.
                return `Stream$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Stream$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityContext: IdentityCollection): Stream? {
            val identityId = source.readInt()
            // A known, unreserved key returns the Stream built earlier from this parcel; a
            // reserved one throws.
            if (identityContext.containsKey(identityId)) {
                if (!identityContext.isReserved(identityId)) {
                    return identityContext.get(identityId) as Stream?
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val pendingId = identityContext.reserve()
                // Both constructor parameters default to null, so an empty instance can be created
                // and filled afterwards.
                val instance = Stream()
                identityContext.put(pendingId, instance)
                // The read order, name then uuid, must mirror write.
                InjectionUtil.setField(Stream::class.java, instance, "name", source.readString()) // String
                InjectionUtil.setField(Stream::class.java, instance, "uuid", source.readString()) // String
                identityContext.put(identityId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: Stream?, dest: Parcel, flags: Int, identityContext: IdentityCollection) {
            val identityId = identityContext.getKey(instance)
            if (identityId != -1) { // -1 means the instance has not been written yet, otherwise only its key is written
                dest.writeInt(identityId)
            } else {
                // The key from put is written ahead of the fields so read sees it first.
                dest.writeInt(identityContext.put(instance))
                dest.writeString(InjectionUtil.getField(String::class.java, Stream::class.java, instance, "name")) // String
                dest.writeString(InjectionUtil.getField(String::class.java, Stream::class.java, instance, "uuid")) // String
            }
        }
    }
}
