package opening;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads the opening live stream of Node$$Parcelable: its stream (-1 for none, else 1 and
 * the stream's name and uuid), then its url alias. OpeningLiveStream and Stream take their values in
 * their constructors, so they are built once the values are read.
 */
public class OpeningLiveStream$$Parcelable {

    public static void write(OpeningLiveStream openingLiveStream, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(openingLiveStream);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(openingLiveStream));
            Stream stream = openingLiveStream.getStream();
            if (stream == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(stream.getName());
                parcel.writeString(stream.getUuid());
            }
            parcel.writeString(openingLiveStream.getUrlAlias());
        }
    }

    public static OpeningLiveStream read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OpeningLiveStream) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Stream stream = null;
        if (parcel.readInt() != -1) {
            String name = parcel.readString();
            stream = new Stream(name, parcel.readString());
        }
        String urlAlias = parcel.readString();
        OpeningLiveStream openingLiveStream = new OpeningLiveStream(stream, urlAlias);
        identityMap.put(reservation, openingLiveStream);
        identityMap.put(identity, openingLiveStream);
        return openingLiveStream;
    }
}
