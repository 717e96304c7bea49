/*
 * Lets a QueueEntity travel inside an Android Parcel. write puts an int identity, then title, then
 * url, and then hands the metadata to EntityMetadata$$Parcelable with the same IdentityCollection.
 * read follows the same order to rebuild the object. The shared collection lets an entity or
 * metadata instance that appears twice in one pass be written once and come back as the same
 * object.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QueueEntity$$Parcelable
    implements Parcelable, ParcelWrapper<QueueEntity>
{
    /**
     * The wrapped entity, returned unchanged by getParcel.
     */
    private QueueEntity queueEntity;

    public static final Parcelable.Creator<QueueEntity$$Parcelable> CREATOR = new Parcelable.Creator<QueueEntity$$Parcelable>()
    {
        @Override
        public QueueEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel uses a fresh IdentityCollection, so ids only resolve against this
            // parcel.
            return new QueueEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QueueEntity$$Parcelable[] newArray(int size)
        {
            return new QueueEntity$$Parcelable[size];
        }
    };

    public QueueEntity$$Parcelable(QueueEntity queueEntity)
    {
        this.queueEntity = queueEntity;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The collection made here is passed down to the metadata writer so both share one id
        // space.
        write(queueEntity, parcel, flags, new IdentityCollection());
    }

    public static QueueEntity read(Parcel parcel, IdentityCollection identities)
    {
        int id = parcel.readInt();
        // An id seen before refers back to an instance that is already known
        if (identities.containsKey(id))
        {
            if (identities.isReserved(id))
            {
                // A reserved id means this entity is still under construction higher up the read,
                // so the loop is reported rather than resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QueueEntity) identities.get(id);
        }
        int reservation = identities.reserve();
        QueueEntity queueEntity = new QueueEntity();
        // Registered under a reservation before reading fields, so a nested reference back to it
        // is detected.
        identities.put(reservation, queueEntity);
        queueEntity._title = parcel.readString();
        queueEntity._url = parcel.readString();
        // Metadata is read with the same identities; an earlier id yields the existing instance
        // rather than a copy.
        queueEntity._metadata = EntityMetadata$$Parcelable.read(parcel, identities);
        identities.put(id, queueEntity);
        return queueEntity;
    }

    public static void write(QueueEntity queueEntity, Parcel parcel, int flags, IdentityCollection identities)
    {
        // An instance already written is written again as its id only
        int key = identities.getKey(queueEntity);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            int id = identities.put(queueEntity);
            parcel.writeInt(id);
            // Write order title, url, metadata must stay in step with the reads above.
            parcel.writeString(queueEntity._title);
            parcel.writeString(queueEntity._url);
            EntityMetadata$$Parcelable.write(queueEntity._metadata, parcel, flags, identities);
        }
    }

    @Override
    public QueueEntity getParcel()
    {
        return queueEntity;
    }
}
