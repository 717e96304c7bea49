/*
 * Lets a YoutubeThumbnail travel in an Android Parcel; its only field, the URL, is written after
 * an int identity from a shared IdentityCollection. YoutubeSnippet$$Parcelable also calls the
 * static write and read with its own identity map, so a thumbnail seen twice in one snippet is
 * written once and read back as one shared object.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class YoutubeThumbnail$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.YoutubeThumbnail> {

    private nl.elletec.rng.data.entity.YoutubeThumbnail youtubeThumbnail;

    public YoutubeThumbnail$$Parcelable(nl.elletec.rng.data.entity.YoutubeThumbnail youtubeThumbnail$$2) {
        youtubeThumbnail = youtubeThumbnail$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Top-level writes start a new IdentityCollection; nested writes pass in the caller's.
        write(youtubeThumbnail, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.YoutubeThumbnail youtubeThumbnail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(youtubeThumbnail$$1);
        // An identity other than -1 means this thumbnail is already in the parcel, so only the int
        // goes out.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(youtubeThumbnail$$1));
            // writeString accepts null and readString returns it, so a missing URL survives the
            // round trip.
            parcel$$1.writeString(youtubeThumbnail$$1._url);
        }
    }

    @Override
    public nl.elletec.rng.data.entity.YoutubeThumbnail getParcel() {
        return youtubeThumbnail;
    }

    public static final Parcelable.Creator<YoutubeThumbnail$$Parcelable> CREATOR = new Parcelable.Creator<YoutubeThumbnail$$Parcelable>() {
        @Override
        public YoutubeThumbnail$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new YoutubeThumbnail$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public YoutubeThumbnail$$Parcelable[] newArray(int size) {
            return new YoutubeThumbnail$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.YoutubeThumbnail read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            // A reserved identity means the object is still under construction; an unreserved one
            // yields the instance already built.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.YoutubeThumbnail) identityMap$$2.get(identity$$2);
        }
        // Reserve and register before reading the URL, the same order YoutubeSnippet$$Parcelable
        // uses.
        int reservation$$0 = identityMap$$2.reserve();
        nl.elletec.rng.data.entity.YoutubeThumbnail youtubeThumbnail$$3 = new nl.elletec.rng.data.entity.YoutubeThumbnail();
        identityMap$$2.put(reservation$$0, youtubeThumbnail$$3);
        youtubeThumbnail$$3._url = parcel$$4.readString();
        // Registered again under the parcel's identity so later back-references resolve to this
        // instance.
        identityMap$$2.put(identity$$2, youtubeThumbnail$$3);
        return youtubeThumbnail$$3;
    }
}
