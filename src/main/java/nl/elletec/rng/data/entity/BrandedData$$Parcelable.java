/*
 * Lets a BrandedData travel through an Android Parcel and be rebuilt from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand it to the static write and read. Other
 * wrappers can call those same methods with their own collection, so one object graph shares one
 * map. An object goes out as an int id followed by its fields the first time it is met, and as the
 * bare id after that.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrandedData$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.BrandedData> {

    private nl.elletec.rng.data.entity.BrandedData brandedData;

    public BrandedData$$Parcelable(nl.elletec.rng.data.entity.BrandedData brandedData) {
        this.brandedData = brandedData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(brandedData, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.BrandedData brandedData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(brandedData);
        // getKey gives -1 for an object this map has not seen. A repeat is written as its id
        // alone, so a shared reference is stored once.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(brandedData);
            parcel.writeInt(identity);
            // Field order here must match read exactly, since a Parcel carries no field names.
            // Adding or moving a field means changing both methods.
            parcel.writeString(brandedData._impressieTracker);
            parcel.writeString(brandedData._clickTracker);
            // The logo goes through Image's own wrapper with the same identity map, so a logo
            // shared elsewhere in the graph is written once.
            Image$$Parcelable.write(brandedData._partnerLogo, parcel, flags, identityMap);
            parcel.writeString(brandedData._partnerUrl);
            // Booleans are written as 1 or 0 and read back as true only for 1.
            parcel.writeInt(brandedData._status ? 1 : 0);
            parcel.writeString(brandedData._label);
        }
    }

    @Override
    public nl.elletec.rng.data.entity.BrandedData getParcel() {
        return brandedData;
    }

    public static final Creator<BrandedData$$Parcelable> CREATOR = new Creator<BrandedData$$Parcelable>() {
        @Override
        public BrandedData$$Parcelable createFromParcel(Parcel parcel) {
            return new BrandedData$$Parcelable(
                    BrandedData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BrandedData$$Parcelable[] newArray(int size) {
            return new BrandedData$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.BrandedData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id already in the map means the object was built earlier in this read. A reserved id
        // means it is still being built, and that case is rejected.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.BrandedData) identityMap.get(identity);
        }
        nl.elletec.rng.data.entity.BrandedData brandedData = new nl.elletec.rng.data.entity.BrandedData();
        // The instance is registered before any field is read, so the nested logo read already
        // sees it in the map.
        int reservedId = identityMap.reserve();
        identityMap.put(reservedId, brandedData);
        brandedData._impressieTracker = parcel.readString();
        brandedData._clickTracker = parcel.readString();
        brandedData._partnerLogo = Image$$Parcelable.read(parcel, identityMap);
        brandedData._partnerUrl = parcel.readString();
        brandedData._status = parcel.readInt() == 1;
        brandedData._label = parcel.readString();
        // Binds the finished instance to the id read from the stream, so later occurrences of that
        // id return it.
        identityMap.put(identity, brandedData);
        return brandedData;
    }

}
