/*
 * Parcels an EntityQueue, whose only content is a list of QueueEntity items, and rebuilds it.
 * After an int id from the shared IdentityCollection, it writes the list length. It then writes
 * each entity through QueueEntity's wrapper with the same collection, so a repeated entity is
 * stored once.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class EntityQueue$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.EntityQueue> {

    private nl.elletec.rng.data.entity.EntityQueue entityQueue;

    public EntityQueue$$Parcelable(nl.elletec.rng.data.entity.EntityQueue entityQueue) {
        this.entityQueue = entityQueue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(entityQueue, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.EntityQueue entityQueue, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(entityQueue);
        // A key other than -1 means this queue was already written here, and the id alone stands
        // for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(entityQueue);
            parcel.writeInt(identity);
            // -1 marks a null list and 0 an empty one, so read can restore each as it was.
            if (entityQueue._items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(entityQueue._items.size());
                for (QueueEntity queueEntity : entityQueue._items) {
                    QueueEntity$$Parcelable.write(queueEntity, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public nl.elletec.rng.data.entity.EntityQueue getParcel() {
        return entityQueue;
    }

    public static final Creator<EntityQueue$$Parcelable> CREATOR = new Creator<EntityQueue$$Parcelable>() {
        @Override
        public EntityQueue$$Parcelable createFromParcel(Parcel parcel) {
            return new EntityQueue$$Parcelable(
                    EntityQueue$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EntityQueue$$Parcelable[] newArray(int size) {
            return new EntityQueue$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.EntityQueue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object whose read has not finished. Meeting it again is
            // treated as a loop and rejected.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.EntityQueue) identityMap.get(identity);
        }
        nl.elletec.rng.data.entity.EntityQueue entityQueue = new nl.elletec.rng.data.entity.EntityQueue();
        int reservedId = identityMap.reserve();
        // Registering the queue before its items are read lets any nested reference find it in the
        // map.
        identityMap.put(reservedId, entityQueue);
        int size = parcel.readInt();
        List<QueueEntity> list;
        // Negative sizes give null. A size of 2 reads exactly two entities in the order they were
        // written.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<QueueEntity>(size);
            for (int i = 0; i < size; i++) {
                list.add(QueueEntity$$Parcelable.read(parcel, identityMap));
            }
        }
        entityQueue._items = list;
        // Binds the completed queue to the stream id for later references.
        identityMap.put(identity, entityQueue);
        return entityQueue;
    }
}
