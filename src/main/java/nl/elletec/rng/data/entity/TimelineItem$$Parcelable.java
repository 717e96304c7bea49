package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

public class TimelineItem$$Parcelable
    implements Parcelable, e_2<TimelineItem>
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
      write(this.timelineItem$$0, parcel, flags, new a_2());
    }

    /**
     * After the identity, this reads date, link, title and time, in the order write stores them.
     */
    public static TimelineItem read(Parcel parcel, a_2 identityMap)
    {
      int identity = parcel.readInt();
      // An instance that was already read is shared instead of read again
      if (identityMap.a(identity))
      {
        if (identityMap.d(identity)) {
          throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TimelineItem)identityMap.b(identity);
      }
      int reservedIdentity = identityMap.g();
      TimelineItem item = new TimelineItem();
      identityMap.f(reservedIdentity, item);
      item._date = parcel.readString();
      item._link = Link$$Parcelable.read(parcel, identityMap);
      item._title = parcel.readString();
      // The time is written with writeLong, so it must be read with readLong to keep later reads
      // aligned.
      item._time = parcel.readLong();
      identityMap.f(identity, item);
      return item;
    }

    public static void write(TimelineItem item, Parcel parcel, int flags, a_2 identityMap)
    {
      int identity = identityMap.c(item);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      parcel.writeInt(identityMap.e(item));
      parcel.writeString(item._date);
      // The link goes through Link$$Parcelable with the shared identityMap, matching the call in
      // read.
      Link$$Parcelable.write(item._link, parcel, flags, identityMap);
      parcel.writeString(item._title);
      parcel.writeLong(item._time);
    }

    public static final Parcelable.Creator<TimelineItem$$Parcelable> CREATOR = new Parcelable.Creator<TimelineItem$$Parcelable>()
    {
      @Override
      public TimelineItem$$Parcelable createFromParcel(Parcel parcel)
      {
        return new TimelineItem$$Parcelable(TimelineItem$$Parcelable.read(parcel, new a_2()));
      }

      @Override
      public TimelineItem$$Parcelable[] newArray(int size)
      {
        return new TimelineItem$$Parcelable[size];
      }
    };
}
