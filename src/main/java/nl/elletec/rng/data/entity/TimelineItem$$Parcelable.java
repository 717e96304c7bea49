/*
 * Parcels one TimelineItem as its identity key, then date, link, title and time. The Link is
 * passed to Link$$Parcelable's static read and write along with the same IdentityCollection.
 * Timeline$$Parcelable calls read and write here directly with its own collection, while
 * writeToParcel and CREATOR each start a fresh one. The read order must match the write order,
 * since every value is taken back by position.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimelineItem$$Parcelable
    implements Parcelable, ParcelWrapper<TimelineItem>
{
    private TimelineItem timelineItem$$0;

    public TimelineItem$$Parcelable(TimelineItem item)
    {
      this.timelineItem$$0 = item;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public TimelineItem getParcel()
    {
      return this.timelineItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      write(this.timelineItem$$0, parcel, flags, new IdentityCollection());
    }

    public static TimelineItem read(Parcel parcel, IdentityCollection identityMap)
    {
      int identity = parcel.readInt();
      // An instance that was already read is shared instead of read again
      if (identityMap.containsKey(identity))
      {
        // A key still marked reserved counts as an instance loop, and reading stops with an
        // exception.
        if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TimelineItem)identityMap.get(identity);
      }
      int reservedIdentity = identityMap.reserve();
      TimelineItem item = new TimelineItem();
      identityMap.put(reservedIdentity, item);
      item._date = parcel.readString();
      // The Link sits between date and title in the stream, so it must be read at this point. A
      // link shared by several items comes back as one instance.
      item._link = Link$$Parcelable.read(parcel, identityMap);
      item._title = parcel.readString();
      // time travels as a full 64-bit long, matching writeLong in write.
      item._time = parcel.readLong();
      identityMap.put(identity, item);
      return item;
    }

    public static void write(TimelineItem item, Parcel parcel, int flags, IdentityCollection identityMap)
    {
      // -1 from getKey means this item was not yet written with this collection; a repeated item
      // is written as its key only.
      int identity = identityMap.getKey(item);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item._date);
      Link$$Parcelable.write(item._link, parcel, flags, identityMap);
      parcel.writeString(item._title);
      parcel.writeLong(item._time);
    }

    public static final Parcelable.Creator<TimelineItem$$Parcelable> CREATOR = new Parcelable.Creator<TimelineItem$$Parcelable>()
    {
      @Override
      public TimelineItem$$Parcelable createFromParcel(Parcel parcel)
      {
        return new TimelineItem$$Parcelable(TimelineItem$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public TimelineItem$$Parcelable[] newArray(int size)
      {
        return new TimelineItem$$Parcelable[size];
      }
    };
}
