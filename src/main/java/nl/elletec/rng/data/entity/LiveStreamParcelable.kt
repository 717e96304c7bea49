/*
 * Converts a LiveStream to and from an Android Parcel. writeToParcel and CREATOR each start a new
 * IdentityCollection and hand it to the companion write and read. Those pass the same collection
 * on to the Image and Stream wrappers. Each object is written as an integer key. The first time an
 * object is written, the key is followed by urlAlias, image and stream in that order. Read must
 * consume exactly the same sequence.
 */
package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a possibly null LiveStream for a Parcel. The nested Image and Stream values go through
 * their own wrappers, sharing one IdentityCollection.
 */
class `LiveStream$$Parcelable`(
    private val liveStream: LiveStream?
) : Parcelable, ParcelWrapper<LiveStream> {
    override fun getParcel(): LiveStream? {
        return liveStream
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(liveStream, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LiveStream$$Parcelable`> = object : Parcelable.Creator<`LiveStream$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `LiveStream$$Parcelable`? {
                // Each parcel decodes with a fresh IdentityCollection, just as writeToParcel encodes with one.
                return `LiveStream$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`LiveStream$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityContext: IdentityCollection): LiveStream? {
            // The key written by write decides the path: a known key returns the object built
            // earlier, and an unknown one builds a new object.
            val identityId = source.readInt()
            if (identityContext.containsKey(identityId)) {
                if (!identityContext.isReserved(identityId)) {
                    return identityContext.get(identityId) as LiveStream?
                } else {
                    // Reached when the key is known but only reserved, which the message treats as
                    // an instance loop.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val pendingId = identityContext.reserve()
                // The no-argument call works because every LiveStream constructor parameter has a
                // default.
                val instance = LiveStream()
                identityContext.put(pendingId, instance)
                // Fields are read in the order write emits them (urlAlias, image, stream);
                // changing one side alone shifts every later value.
                InjectionUtil.setField(LiveStream::class.java, instance, "urlAlias", source.readString()) // String
                InjectionUtil.setField(LiveStream::class.java, instance, "image", `Image$$Parcelable`.read(source, identityContext)) // Image
                InjectionUtil.setField(LiveStream::class.java, instance, "stream", `Stream$$Parcelable`.read(source, identityContext)) // Stream
                // Registering under the parcel's key lets later occurrences of the same key in
                // this parcel resolve to this instance.
                identityContext.put(identityId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: LiveStream?, dest: Parcel, flags: Int, identityContext: IdentityCollection) {
            val identityId = identityContext.getKey(instance)
            if (identityId != -1) { // -1 means the instance has not been written yet, otherwise only its key is written
                dest.writeInt(identityId)
            } else {
                // put assigns the key, which goes out before the fields so read meets it first.
                dest.writeInt(identityContext.put(instance))
                dest.writeString(InjectionUtil.getField(String::class.java, LiveStream::class.java, instance, "urlAlias")) // String
                val image = InjectionUtil.getField(Image::class.java, LiveStream::class.java, instance, "image") // Image
                `Image$$Parcelable`.write(image, dest, flags, identityContext)
                val stream = InjectionUtil.getField(Stream::class.java, LiveStream::class.java, instance, "stream") // Stream
                `Stream$$Parcelable`.write(stream, dest, flags, identityContext)
            }
        }
    }
}
