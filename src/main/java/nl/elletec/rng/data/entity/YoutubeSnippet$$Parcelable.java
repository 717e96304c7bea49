/*
 * Wraps a YoutubeSnippet so it can travel in an Android Parcel, writing and reading its thumbnails
 * map through Parceler's identity scheme. Writing and reading share an IdentityCollection: each
 * object first gets an int identity, and an object already seen is written as that int alone, so
 * shared thumbnails come back as one instance. The static write and read must stay in lockstep,
 * since read consumes values in exactly the order write produced them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class YoutubeSnippet$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.YoutubeSnippet> {

    private nl.elletec.rng.data.entity.YoutubeSnippet youtubeSnippet;

    public YoutubeSnippet$$Parcelable(nl.elletec.rng.data.entity.YoutubeSnippet youtubeSnippet$$2) {
        youtubeSnippet = youtubeSnippet$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write makes identities restart for each parcel;
        // nested thumbnails reuse it through the static write.
        write(youtubeSnippet, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.YoutubeSnippet youtubeSnippet$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet written in this parcel; any other value means this
        // is a back-reference and only the int is written.
        int identity$$1 = identityMap$$1.getKey(youtubeSnippet$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put assigns the next identity and records the object before its fields are written,
            // so a thumbnail stored under two keys is written in full only once.
            parcel$$1.writeInt(identityMap$$1.put(youtubeSnippet$$1));
            if (youtubeSnippet$$1._thumbnails == null) {
                // A size of -1 marks a null map, which read turns back into null; an empty map
                // writes 0 and reads back as an empty map.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(youtubeSnippet$$1._thumbnails.size());
                for (java.util.Map.Entry<java.lang.String, nl.elletec.rng.data.entity.YoutubeThumbnail> entry$$1 : youtubeSnippet$$1._thumbnails.entrySet()) {
                    // Each entry is its key string followed by the thumbnail, written through the
                    // same identity map as the snippet.
                    parcel$$1.writeString(entry$$1.getKey());
                    YoutubeThumbnail$$Parcelable.write(entry$$1.getValue(), parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    @Override
    public nl.elletec.rng.data.entity.YoutubeSnippet getParcel() {
        return youtubeSnippet;
    }

    public static final Parcelable.Creator<YoutubeSnippet$$Parcelable> CREATOR = new Parcelable.Creator<YoutubeSnippet$$Parcelable>() {
        @Override
        public YoutubeSnippet$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new YoutubeSnippet$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public YoutubeSnippet$$Parcelable[] newArray(int size) {
            return new YoutubeSnippet$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.YoutubeSnippet read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        // A known identity is a back-reference; if it is still only reserved, that object is still
        // being built, so returning it would hand out a half-made instance.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.YoutubeSnippet) identityMap$$2.get(identity$$2);
        }
        // The new instance is registered under a reservation before its fields are read, so the
        // nested thumbnail reads see it as known.
        int reservation$$0 = identityMap$$2.reserve();
        nl.elletec.rng.data.entity.YoutubeSnippet youtubeSnippet$$3 = new nl.elletec.rng.data.entity.YoutubeSnippet();
        identityMap$$2.put(reservation$$0, youtubeSnippet$$3);
        int size$$0 = parcel$$4.readInt();
        java.util.HashMap<java.lang.String, nl.elletec.rng.data.entity.YoutubeThumbnail> map$$0;
        if (size$$0 < 0) {
            map$$0 = null;
        } else {
            // The capacity comes from MapsUtil and the entry count read just above; any negative
            // count was already turned into a null map.
            map$$0 = new java.util.HashMap<java.lang.String, nl.elletec.rng.data.entity.YoutubeThumbnail>(MapsUtil.initialHashMapCapacity(size$$0));
            for (int i$$2 = 0; i$$2 < size$$0; i$$2++) {
                map$$0.put(parcel$$4.readString(), YoutubeThumbnail$$Parcelable.read(parcel$$4, identityMap$$2));
            }
        }
        youtubeSnippet$$3._thumbnails = map$$0;
        // Stored again under the identity read from the parcel, the key that later back-references
        // in the same parcel carry.
        identityMap$$2.put(identity$$2, youtubeSnippet$$3);
        return youtubeSnippet$$3;
    }
}
