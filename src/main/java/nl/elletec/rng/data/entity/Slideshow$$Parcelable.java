/*
 * Copies a Slideshow into an Android Parcel and back. The record is an identity int followed by
 * its slide list, and each slide is written through Slide$$Parcelable with the same
 * IdentityCollection. Within one pass, an object that was already written is referenced by its
 * identity alone.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Wraps a Slideshow so it can be passed wherever a Parcelable is expected.
 */
public class Slideshow$$Parcelable implements Parcelable, ParcelWrapper<Slideshow> {
    private Slideshow slideshow;

    public static final Parcelable.Creator<Slideshow$$Parcelable> CREATOR = new Parcelable.Creator<Slideshow$$Parcelable>() {
        @Override
        public Slideshow$$Parcelable createFromParcel(Parcel parcel) {
            return new Slideshow$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Slideshow$$Parcelable[] newArray(int size) {
            return new Slideshow$$Parcelable[size];
        }
    };

    public Slideshow$$Parcelable(Slideshow slideshow) {
        this.slideshow = slideshow;
    }

    @Override
    public Slideshow getParcel() {
        return slideshow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write, so identities only have to match within
        // this parcel.
        write(slideshow, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is the identity. When containsKey(identity) is true, no list follows: it throws if
     * isReserved(identity) is true, or returns the instance held under that identity.
     */
    public static Slideshow read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Slideshow) identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            Slideshow slideshow = new Slideshow();
            // Stored under the reserve() key before the slides are read, and under the parcel identity
            // once the list is set.
            identityMap.put(key, slideshow);
            // A negative size becomes null and 0 an empty list, matching the -1 that write() uses
            // for null.
            int _size = parcel.readInt();
            ArrayList<Slide> slides;
            if (_size < 0) {
                slides = null;
            } else {
                slides = new ArrayList<Slide>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    // A slide that was seen earlier in the same parcel comes back as that same
                    // instance.
                    slides.add(Slide$$Parcelable.read(parcel, identityMap));
                }
            }
            slideshow._slides = slides;
            // After this, records that carry only this identity resolve to this slideshow.
            identityMap.put(identity, slideshow);
            return slideshow;
        }
    }

    /**
     * Writes only the identity when getKey() is not -1. Otherwise it writes put()'s result and the
     * list.
     */
    public static void write(Slideshow slideshow, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(slideshow);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(slideshow));

            // -1 stands for a null list. Otherwise the size is followed by that many slide
            // records, for example 3 followed by three.
            if (slideshow._slides == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(slideshow._slides.size());
                for (Slide _item : slideshow._slides) {
                    Slide$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
        }
    }

}
