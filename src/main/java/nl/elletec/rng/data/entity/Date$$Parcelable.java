/*
 * Parcels a Date and rebuilds it in the same order. It writes an int id from an
 * IdentityCollection, followed on first sight by the formatted string and the timestamp. A
 * repeated id is answered from the map, so one Date shared by several objects comes back as one
 * instance.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Date$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.Date> {

    private nl.elletec.rng.data.entity.Date date;

    public Date$$Parcelable(nl.elletec.rng.data.entity.Date date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(date, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.Date date, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(date);
        // A result of -1 means the Date was not yet written through this collection; otherwise
        // only the id is written.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelContext.put(date);
            parcel.writeInt(id);
            // The string comes first, then the long. Read takes them in this order, so swapping
            // either side would misread the fields.
            parcel.writeString(date._formatted);
            parcel.writeLong(date._timestamp);
        }
    }

    @Override
    public nl.elletec.rng.data.entity.Date getParcel() {
        return date;
    }

    public static final Creator<Date$$Parcelable> CREATOR = new Creator<Date$$Parcelable>() {
        @Override
        public Date$$Parcelable createFromParcel(Parcel parcel) {
            return new Date$$Parcelable(
                    nl.elletec.rng.data.entity.Date$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public Date$$Parcelable[] newArray(int size) {
            return new Date$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.Date read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            // A reserved id is one whose object is still being built, so the read stops with an
            // exception rather than return it.
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.Date) parcelContext.get(id);
        }
        nl.elletec.rng.data.entity.Date date = new nl.elletec.rng.data.entity.Date();
        int assignedId = parcelContext.reserve();
        // The Date is registered before its fields are read, then bound again to the stream id
        // once filled.
        parcelContext.put(assignedId, date);

        date._formatted = parcel.readString();
        date._timestamp = parcel.readLong();

        parcelContext.put(id, date);
        return date;
    }
}
