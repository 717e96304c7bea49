/*
 * Writes a VideoItems playlist into a Parcel and reads it back. The teasers go through
 * BaseSectionItem$$Parcelable with the same IdentityCollection, so a teaser shared with other
 * parts of the parcel comes back as one instance. Read order must match write order: identity key,
 * name, count, then the items.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads the playlist of Node$$Parcelable: its name, then its teasers (-1 for a null
 * list), each through BaseSectionItem$$Parcelable with the same IdentityCollection.
 */
public class VideoItems$$Parcelable {

    public static void write(VideoItems videoItems, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(videoItems);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(videoItems));
            parcel.writeString(videoItems._name);
            if (videoItems._items == null) {
                // -1 keeps a null list apart from an empty one, which writes 0 and reads back as
                // an empty list.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(videoItems._items.size());
                for (BaseSectionItem item : videoItems._items) {
                    BaseSectionItem$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
        }
    }

    public static VideoItems read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VideoItems) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        VideoItems videoItems = new VideoItems();
        // Registering before the items are read lets an item that refers back to this playlist get
        // this same object.
        identityMap.put(reservation, videoItems);
        videoItems._name = parcel.readString();
        int size = parcel.readInt();
        ArrayList<BaseSectionItem> items = null;
        // With a count of 2, two items are read, in the order written; a negative count leaves the
        // list null.
        if (size >= 0) {
            // The list read back is always an ArrayList, whatever list type was written.
            items = new ArrayList<BaseSectionItem>(size);
            for (int i = 0; i < size; i++) {
                items.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
            }
        }
        videoItems._items = items;
        // Stored under the key written by write(), so a later occurrence of that key returns this
        // playlist.
        identityMap.put(identity, videoItems);
        return videoItems;
    }
}
