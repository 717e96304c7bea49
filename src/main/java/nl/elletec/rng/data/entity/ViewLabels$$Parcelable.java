/*
 * Writes a ViewLabels into a Parcel as its Adobe map followed by its Google Analytics map, and
 * reads it back in that same order. Both directions use the caller's IdentityCollection, so an
 * object already written appears again only as its key. The two private helpers handle one map
 * each. They write a count (-1 for null), then alternating keys and values.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads the ViewLabels block of Analytics$$Parcelable: the Adobe labels, then the Google
 * Analytics labels, each a map of strings (-1 for a null map).
 */
public class ViewLabels$$Parcelable {

    public static void write(ViewLabels viewLabels, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(viewLabels);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(viewLabels));
            // The Adobe map must come first here, because read() fills _adobe from the first map
            // in the parcel.
            writeLabels(viewLabels._adobe, parcel);
            writeLabels(viewLabels._googleAnalytics, parcel);
        }
    }

    public static ViewLabels read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViewLabels) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ViewLabels viewLabels = new ViewLabels();
        identityMap.put(reservation, viewLabels);
        viewLabels._adobe = readLabels(parcel);
        viewLabels._googleAnalytics = readLabels(parcel);
        identityMap.put(identity, viewLabels);
        return viewLabels;
    }

    private static void writeLabels(Map<String, String> labels, Parcel parcel) {
        if (labels == null) {
            // -1 marks a null map, so null and empty maps stay distinct after the round trip.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(labels.size());
        // Entries go out in the map's iteration order, key then value. Reading fills a HashMap, so
        // the original order and map type are not kept.
        for (Map.Entry<String, String> entry : labels.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    private static Map<String, String> readLabels(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        // The map is sized from the count.
        HashMap<String, String> labels = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size));
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read before its value,
            // matching the write order.
            labels.put(parcel.readString(), parcel.readString());
        }
        return labels;
    }
}
