/*
 * Parcels a Columns page of section items and its pager, and rebuilds it. The static write and
 * read pass one IdentityCollection down into the Pager and BaseSectionItem wrappers, so an object
 * reached twice is stored once and restored as the same instance. Each Columns is written as an
 * int id, followed on first sight by the pager and then the item list.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Columns$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.Columns> {

    private nl.elletec.rng.data.entity.Columns columns;

    public Columns$$Parcelable(nl.elletec.rng.data.entity.Columns columns) {
        this.columns = columns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(columns, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.Columns columns, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int id = parcelContext.getKey(columns);
        // A known object is written as its id alone. A result of -1 means this collection has not
        // seen it yet.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            id = parcelContext.put(columns);
            parcel.writeInt(id);
            Pager$$Parcelable.write(columns._pager, parcel, flags, parcelContext);
            // A null list is marked with size -1 so read can tell it from an empty list. An empty
            // list is written as 0 and comes back as an empty ArrayList.
            if (columns._items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(columns._items.size());
                // Each item is written through its own wrapper in list order, and read rebuilds
                // them in that same order.
                for (BaseSectionItem baseSectionItem : columns._items) {
                    BaseSectionItem$$Parcelable.write(baseSectionItem, parcel, flags, parcelContext);
                }
            }
        }
    }

    @Override
    public nl.elletec.rng.data.entity.Columns getParcel() {
        return columns;
    }

    public static final Creator<Columns$$Parcelable> CREATOR = new Creator<Columns$$Parcelable>() {
        @Override
        public Columns$$Parcelable createFromParcel(Parcel parcel) {
            return new Columns$$Parcelable(
                    nl.elletec.rng.data.entity.Columns$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public Columns$$Parcelable[] newArray(int size) {
            return new Columns$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.Columns read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        if (parcelContext.containsKey(id)) {
            // A reserved id points at an object still under construction, so returning it would
            // hand back a half-filled instance. The code throws instead.
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.Columns) parcelContext.get(id);
        }
        nl.elletec.rng.data.entity.Columns columns = new nl.elletec.rng.data.entity.Columns();
        int assignedId = parcelContext.reserve();
        // Registering the instance before its pager and items are read lets nested reads find it
        // in the map.
        parcelContext.put(assignedId, columns);

        columns._pager = Pager$$Parcelable.read(parcel, parcelContext);
        int itemsSize = parcel.readInt();
        List<BaseSectionItem> items;
        // Any negative size, not only -1, yields a null list.
        if (itemsSize < 0) {
            items = null;
        } else {
            // Preallocates to the count written. For example, a size of 3 reads exactly three
            // items and leaves the parcel positioned after them.
            items = new ArrayList<>(itemsSize);
            for (int i = 0; i < itemsSize; i++) {
                items.add(BaseSectionItem$$Parcelable.read(parcel, parcelContext));
            }
        }
        columns._items = items;
        parcelContext.put(id, columns);
        return columns;
    }
}
