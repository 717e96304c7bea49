package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

/**
 * Uses the same identity-first layout as the other parcel classes, followed by just two strings.
 */
public class SectionChild$$Parcelable implements Parcelable, e_2<SectionChild> {
    private SectionChild sectionChild;

    public static final Parcelable.Creator<SectionChild$$Parcelable> CREATOR = new Parcelable.Creator<SectionChild$$Parcelable>() {
        @Override
        public SectionChild$$Parcelable createFromParcel(Parcel parcel) {
            return new SectionChild$$Parcelable(read(parcel, new a_2()));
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
        write(sectionChild, parcel, flags, new a_2());
    }

    /**
     * The first int is the identity. When a(identity) is true, nothing else is read for this
     * object: it throws if d(identity) is true, or returns the instance held under that identity.
     */
    public static SectionChild read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SectionChild) identityMap.b(identity);
            }
        } else {
            int key = identityMap.g();
            SectionChild sectionChild = new SectionChild();
            // The instance is stored under the g() key before its strings are read and under the
            // parcel identity afterwards.
            identityMap.f(key, sectionChild);
            // Title is read before url, matching the order write() uses. Swapping either side
            // swaps the two values.
            sectionChild._title = parcel.readString();
            sectionChild._url = parcel.readString();
            identityMap.f(identity, sectionChild);
            return sectionChild;
        }
    }

    /**
     * Writes only the identity from c() when it is not -1. Otherwise it writes e()'s result, then
     * title and url.
     */
    public static void write(SectionChild sectionChild, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(sectionChild);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(sectionChild));

            parcel.writeString(sectionChild._title);
            parcel.writeString(sectionChild._url);
        }
    }

}
