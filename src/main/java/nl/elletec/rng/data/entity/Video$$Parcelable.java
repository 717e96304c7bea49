/*
 * Writes a Video into a Parcel and reads it back field by field, in the order given. Both
 * directions share the caller's IdentityCollection, so a video met twice in one parcel is written
 * in full once. Its later appearances write only its identity key. For example, one Video in two
 * paragraphs is written as key 3 plus its fields the first time and as 3 alone the second time.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads the Video of Paragraph$$Parcelable: uuid, title, thumbnail, duration, url, url
 * alias, provider (by name) and whether it is a live stream, in that order.
 */
public class Video$$Parcelable {

    public static void write(Video video, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(video);
        // getKey gives -1 for a video not yet written in this parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(video));
            parcel.writeString(video._uuid);
            parcel.writeString(video._title);
            parcel.writeString(video._thumbUrl);
            parcel.writeString(video._duration);
            parcel.writeString(video._url);
            parcel.writeString(video._urlAlias);
            // A null provider stays null here and on reading; getProvider() maps it to RALLERIO
            // only when the value is used.
            parcel.writeString(video._provider == null ? null : video._provider.name());
            parcel.writeInt(video._liveStream ? 1 : 0);
        }
    }

    public static Video read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being read, so reaching it again means a
            // loop, and reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Video) identityMap.get(identity);
        }
        // The placeholder is registered before any fields are read, so a repeated key met during
        // the read resolves to this instance.
        int reservation = identityMap.reserve();
        Video video = new Video();
        identityMap.put(reservation, video);
        video._uuid = parcel.readString();
        video._title = parcel.readString();
        video._thumbUrl = parcel.readString();
        video._duration = parcel.readString();
        video._url = parcel.readString();
        video._urlAlias = parcel.readString();
        String providerName = parcel.readString();
        // valueOf throws IllegalArgumentException for a name that Provider does not have.
        video._provider = providerName == null ? null : Enum.valueOf(Provider.class, providerName);
        // Any value other than 1, the number write() uses for true, reads as false.
        video._liveStream = parcel.readInt() == 1;
        identityMap.put(identity, video);
        return video;
    }
}
