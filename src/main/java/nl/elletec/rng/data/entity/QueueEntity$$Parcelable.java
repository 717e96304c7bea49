package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

/**
 * Wire order after the leading identity int is title, URL and metadata. Read and write must list
 * the fields identically.
 */
public class QueueEntity$$Parcelable
    implements Parcelable, e_2<QueueEntity>
{
    private QueueEntity queueEntity;

    public static final Parcelable.Creator<QueueEntity$$Parcelable> CREATOR = new Parcelable.Creator<QueueEntity$$Parcelable>()
    {
        @Override
        public QueueEntity$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new identity table per top-level parcel means repeats are only recognised inside
            // one write.
            return new QueueEntity$$Parcelable(read(parcel, new a_2()));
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
        write(queueEntity, parcel, flags, new a_2());
    }

    public static QueueEntity read(Parcel parcel, a_2 identities)
    {
        int id = parcel.readInt();
        // An id seen before refers back to an instance that is already known
        if (identities.a(id))
        {
            if (identities.d(id))
            {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QueueEntity) identities.b(id);
        }
        // The empty entity is recorded under the reservation before its fields are read, and under
        // the stream id once filled.
        int reservation = identities.g();
        QueueEntity queueEntity = new QueueEntity();
        identities.f(reservation, queueEntity);
        queueEntity._title = parcel.readString();
        queueEntity._url = parcel.readString();
        // Metadata is nested with the same identity table, so a shared EntityMetadata follows the
        // same repeat rule as the entity.
        queueEntity._metadata = EntityMetadata$$Parcelable.read(parcel, identities);
        identities.f(id, queueEntity);
        return queueEntity;
    }

    public static void write(QueueEntity queueEntity, Parcel parcel, int flags, a_2 identities)
    {
        // An instance already written is written again as its id only
        int key = identities.c(queueEntity);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            int id = identities.e(queueEntity);
            parcel.writeInt(id);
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
