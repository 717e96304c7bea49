package nl.elletec.rng.data.entity

import android.os.Parcel
import android.os.Parcelable

import ew.a_2
import ew.b_2
import ew.e_2
import ew.f_2

/**
 * Wraps a possibly null Stream for a Parcel; both fields are plain nullable strings.
 */
class `Stream$$Parcelable`(
    private val stream: Stream?
) : Parcelable, e_2<Stream> {
    override fun getParcel(): Stream? {
        return stream
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(stream, dest, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Stream$$Parcelable`> = object : Parcelable.Creator<`Stream$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Stream$$Parcelable`? {
                // Each parcel decodes with its own fresh a_2, as writeToParcel encodes with one.
                return `Stream$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int): Array<`Stream$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityContext: a_2): Stream? {
            val identityId = source.readInt()
            if (identityContext.a(identityId)) {
                if (!identityContext.d(identityId)) {
                    return identityContext.b(identityId) as Stream?
                } else {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                val pendingId = identityContext.g()
                val instance = Stream()
                identityContext.f(pendingId, instance)
                // Name comes before uuid, as write emits them. Swapping either side silently
                // exchanges the two values.
                b_2.b(Stream::class.java, instance, "name", source.readString()) // String
                b_2.b(Stream::class.java, instance, "uuid", source.readString()) // String
                identityContext.f(identityId, instance)
                return instance
            }
        }

        @JvmStatic
        fun write(instance: Stream?, dest: Parcel, flags: Int, identityContext: a_2) {
            val identityId = identityContext.c(instance)
            if (identityId != -1) { // -1 means the instance has not been written yet, otherwise only its key is written
                dest.writeInt(identityId)
            } else {
                // Keep name then uuid, to match read.
                dest.writeInt(identityContext.e(instance))
                dest.writeString(b_2.a(String::class.java, Stream::class.java, instance, "name")) // String
                dest.writeString(b_2.a(String::class.java, Stream::class.java, instance, "uuid")) // String
            }
        }
    }
}
