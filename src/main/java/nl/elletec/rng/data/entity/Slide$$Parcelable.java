package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The parcel order is link, image, text, label, which is not the declaration order. read() and
 * write() must keep the same sequence.
 */
public class Slide$$Parcelable implements Parcelable, ParcelWrapper<Slide> {
    private Slide slide;

    public static final Parcelable.Creator<Slide$$Parcelable> CREATOR = new Parcelable.Creator<Slide$$Parcelable>() {
        @Override
        public Slide$$Parcelable createFromParcel(Parcel parcel) {
            return new Slide$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Slide$$Parcelable[] newArray(int size) {
            return new Slide$$Parcelable[size];
        }
    };

    public Slide$$Parcelable(Slide slide) {
        this.slide = slide;
    }

    @Override
    public Slide getParcel() {
        return slide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(slide, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is the identity. When containsKey(identity) is true, no fields follow: it throws if
     * isReserved(identity) is true, or returns the instance held under that identity.
     */
    public static Slide read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Slide) identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            Slide slide = new Slide();
            // Stored under the reserve() key before the nested link and image are read, and under the
            // parcel identity once all four fields are set.
            identityMap.put(key, slide);
            slide._link = Link$$Parcelable.read(parcel, identityMap);
            slide._image = Image$$Parcelable.read(parcel, identityMap);
            slide._text = parcel.readString();
            slide._label = parcel.readString();
            identityMap.put(identity, slide);
            return slide;
        }
    }

    /**
     * Writes the identity alone when getKey() is not -1. Otherwise it writes put()'s result, then
     * link, image, text and label in that order.
     */
    public static void write(Slide slide, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(slide);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(slide));

            Link$$Parcelable.write(slide._link, parcel, flags, identityMap);
            Image$$Parcelable.write(slide._image, parcel, flags, identityMap);
            parcel.writeString(slide._text);
            parcel.writeString(slide._label);
        }
    }

}
