package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

/**
 * The parcel order is link, image, text, label, which is not the declaration order. read() and
 * write() must keep the same sequence.
 */
public class Slide$$Parcelable implements Parcelable, e_2<Slide> {
    private Slide slide;

    public static final Parcelable.Creator<Slide$$Parcelable> CREATOR = new Parcelable.Creator<Slide$$Parcelable>() {
        @Override
        public Slide$$Parcelable createFromParcel(Parcel parcel) {
            return new Slide$$Parcelable(read(parcel, new a_2()));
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
        write(slide, parcel, flags, new a_2());
    }

    /**
     * The first int is the identity. When a(identity) is true, no fields follow: it throws if
     * d(identity) is true, or returns the instance held under that identity.
     */
    public static Slide read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Slide) identityMap.b(identity);
            }
        } else {
            int key = identityMap.g();
            Slide slide = new Slide();
            // Stored under the g() key before the nested link and image are read, and under the
            // parcel identity once all four fields are set.
            identityMap.f(key, slide);
            slide._link = Link$$Parcelable.read(parcel, identityMap);
            slide._image = Image$$Parcelable.read(parcel, identityMap);
            slide._text = parcel.readString();
            slide._label = parcel.readString();
            identityMap.f(identity, slide);
            return slide;
        }
    }

    /**
     * Writes the identity alone when c() is not -1. Otherwise it writes e()'s result, then link,
     * image, text and label in that order.
     */
    public static void write(Slide slide, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(slide);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(slide));

            Link$$Parcelable.write(slide._link, parcel, flags, identityMap);
            Image$$Parcelable.write(slide._image, parcel, flags, identityMap);
            parcel.writeString(slide._text);
            parcel.writeString(slide._label);
        }
    }

}
