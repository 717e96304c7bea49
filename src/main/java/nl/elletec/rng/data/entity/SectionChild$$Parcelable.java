package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Uses the same identity-first layout as the other parcel classes, followed by just two strings.
 */
public class SectionChild$$Parcelable implements Parcelable, ParcelWrapper<SectionChild> {
    private SectionChild sectionChild;

    public static final Parcelable.Creator<SectionChild$$Parcelable> CREATOR = new Parcelable.Creator<SectionChild$$Parcelable>() {
        @Override
        public SectionChild$$Parcelable createFromParcel(Parcel parcel) {
            return new SectionChild$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SectionChild$$Parcelable[] newArray(int size) {
            return new SectionChild$$Parcelable[size];
        }
    };

    public SectionChild$$Parcelable(SectionChild sectionChild) {
        this.sectionChild = sectionChild;
    }

    @Override
    public SectionChild getParcel() {
        return sectionChild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sectionChild, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is the identity. When containsKey(identity) is true, nothing else is read for
     * this object: it throws if isReserved(identity) is true, or returns the instance held under
     * that identity.
     */
    public static SectionChild read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SectionChild) identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            SectionChild sectionChild = new SectionChild();
            // The instance is stored under the reserve() key before its strings are read and under the
            // parcel identity afterwards.
            identityMap.put(key, sectionChild);
            // Title is read before url, matching the order write() uses. Swapping either side
            // swaps the two values.
            sectionChild._title = parcel.readString();
            sectionChild._url = parcel.readString();
            identityMap.put(identity, sectionChild);
            return sectionChild;
        }
    }

    /**
     * Writes only the identity from getKey() when it is not -1. Otherwise it writes put()'s result,
     * then title and url.
     */
    public static void write(SectionChild sectionChild, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sectionChild);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sectionChild));

            parcel.writeString(sectionChild._title);
            parcel.writeString(sectionChild._url);
        }
    }

}
