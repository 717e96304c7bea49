/*
 * Moves an OpeningVideo through a Parcel using Parceler's identity map, so an object met twice is
 * written once and read back as the same instance. write and read must take the fields in the same
 * order: key, node, url, then the premium flag.
 */
package opening;

import android.os.Parcel;

import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Node$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads the opening video of Node$$Parcelable: its video node, its stream url and whether
 * it is premium. OpeningVideo takes all three in its constructor, so it is built once they are read.
 */
public class OpeningVideo$$Parcelable {

    public static void write(OpeningVideo openingVideo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(openingVideo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // On first sight the object is stored and its new key is written; the fields follow,
            // and read later maps that key to the rebuilt instance.
            parcel.writeInt(identityMap.put(openingVideo));
            Node$$Parcelable.write(openingVideo.getVideo(), parcel, flags, identityMap);
            parcel.writeString(openingVideo.getVideoUrl());
            parcel.writeInt(openingVideo.isPremium() ? 1 : 0);
        }
    }

    public static OpeningVideo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means this object is still being built further up the read. A
            // constructor-built object cannot resolve that loop, so it ends in an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OpeningVideo) identityMap.get(identity);
        }
        // The reservation marks this object as in progress while the nested Node is read, so a
        // Node that points back here hits the reserved check above.
        int reservation = identityMap.reserve();
        Node video = Node$$Parcelable.read(parcel, identityMap);
        String videoUrl = parcel.readString();
        // Only 1 reads as premium, matching the 1 or 0 that write puts in.
        boolean premium = parcel.readInt() == 1;
        OpeningVideo openingVideo = new OpeningVideo(video, videoUrl, premium);
        // Stored under both the reservation and the key read from the parcel, so a later entry
        // with that key returns this instance, not a copy.
        identityMap.put(reservation, openingVideo);
        identityMap.put(identity, openingVideo);
        return openingVideo;
    }
}
