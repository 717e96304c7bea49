package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable

import ew.a_2
import ew.b_2
import ew.e_2
import ew.f_2

/**
 * Wraps a possibly null LiveStream for a Parcel. The nested Image and Stream values go through
 * their own wrappers, sharing one a_2.
 */
class `LiveStream$$Parcelable`(
    private val liveStream: LiveStream?
) : Parcelable, e_2<LiveStream> {
    override fun getParcel(): LiveStream? {
        return liveStream
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(liveStream, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LiveStream$$Parcelable`> = object : Parcelable.Creator<`LiveStream$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `LiveStream$$Parcelable`? {
                // Each parcel decodes with a fresh a_2, just as writeToParcel encodes with one.
                return `LiveStream$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int): Array<`LiveStream$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityContext: a_2): LiveStream? {
            val identityId = source.readInt()
            if (identityContext.a(identityId)) {
                if (!identityContext.d(identityId)) {
                    return identityContext.b(identityId) as LiveStream?
                } else {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val pendingId = identityContext.g()
                val instance = LiveStream()
                identityContext.f(pendingId, instance)
                // Fields are read as urlAlias, image, stream, the exact order write emits them.
                // Reordering either side misaligns every later value.
                b_2.b(LiveStream::class.java, instance, "urlAlias", source.readString()) // String
                b_2.b(LiveStream::class.java, instance, "image", `Image$$Parcelable`.read(source, identityContext)) // Image
                b_2.b(LiveStream::class.java, instance, "stream", `Stream$$Parcelable`.read(source, identityContext)) // Stream
                identityContext.f(identityId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: LiveStream?, dest: Parcel, flags: Int, identityContext: a_2) {
            val identityId = identityContext.c(instance)
            if (identityId != -1) { // -1 means the instance has not been written yet, otherwise only its key is written
                dest.writeInt(identityId)
            } else {
                // This order must stay urlAlias, image, stream to match read.
                dest.writeInt(identityContext.e(instance))
                dest.writeString(b_2.a(String::class.java, LiveStream::class.java, instance, "urlAlias")) // String
                val image = b_2.a(Image::class.java, LiveStream::class.java, instance, "image") // Image
                `Image$$Parcelable`.write(image, dest, flags, identityContext)
                val stream = b_2.a(Stream::class.java, LiveStream::class.java, instance, "stream") // Stream
                `Stream$$Parcelable`.write(stream, dest, flags, identityContext)
            }
        }
    }
}
