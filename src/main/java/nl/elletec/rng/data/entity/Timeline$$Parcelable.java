/*
 * Parcels a Timeline field by field: identity key, timeline type, lead, label type, label value,
 * title, then the item list. Each TimelineItem is handed to its own wrapper's static read and
 * write. One IdentityCollection is shared across that whole walk, so an item met twice is stored
 * once and read back as the same instance. Enums are carried as their constant names, and read
 * must take values in exactly the order write puts them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Timeline$$Parcelable
    implements Parcelable, ParcelWrapper<Timeline>
{
    private Timeline timeline$$0;

    public Timeline$$Parcelable(Timeline timeline)
    {
      this.timeline$$0 = timeline;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public Timeline getParcel()
    {
      return this.timeline$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      write(this.timeline$$0, parcel, flags, new IdentityCollection());
    }

    public static Timeline read(Parcel parcel, IdentityCollection identityMap)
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
        return (Timeline)identityMap.get(identity);
      }
      int reservedIdentity = identityMap.reserve();
      Timeline timeline = new Timeline();
      identityMap.put(reservedIdentity, timeline);
      // Enums are stored by constant name, null when absent
      String timelineTypeName = parcel.readString();
      // valueOf needs the exact constant name, such as "SUMMARY", not the JSON string "opsomming".
      // A name that matches no constant throws IllegalArgumentException.
      timeline._timelineType = (timelineTypeName == null) ? null : TimelineType.valueOf(timelineTypeName);
      timeline._lead = parcel.readString();
      String labelTypeName = parcel.readString();
      timeline._labelType = (labelTypeName == null) ? null : LabelType.valueOf(labelTypeName);
      timeline._labelValue = parcel.readString();
      timeline._title = parcel.readString();
      int size = parcel.readInt();
      // A negative size stands for a null list
      ArrayList<TimelineItem> list = null;
      // Example: -1 yields a null list, 0 an empty one, and 2 reads two items, each through
      // TimelineItem$$Parcelable with the shared collection.
      if (size >= 0)
      {
        list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
          list.add(TimelineItem$$Parcelable.read(parcel, identityMap));
        }
      }
      timeline._timelineItems = list;
      identityMap.put(identity, timeline);
      return timeline;
    }

    public static void write(Timeline timeline, Parcel parcel, int flags, IdentityCollection identityMap)
    {
      // -1 means this timeline was not yet written with the collection; otherwise only its key
      // goes out.
      int identity = identityMap.getKey(timeline);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      parcel.writeInt(identityMap.put(timeline));
      TimelineType timelineType = timeline._timelineType;
      // Writes the constant's name(), or a null string for a null enum, which read turns back into
      // null.
      parcel.writeString(timelineType == null ? null : timelineType.name());
      parcel.writeString(timeline._lead);
      LabelType labelType = timeline._labelType;
      parcel.writeString(labelType == null ? null : labelType.name());
      parcel.writeString(timeline._labelValue);
      parcel.writeString(timeline._title);
      // -1 marks a null list. The early return skips nothing else only because the list is written
      // last; a field written after it would be left out for null lists.
      if (timeline._timelineItems == null)
      {
        parcel.writeInt(-1);
        return;
      }
      parcel.writeInt(timeline._timelineItems.size());
      for (TimelineItem item : timeline._timelineItems) {
        TimelineItem$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }

    public static final Parcelable.Creator<Timeline$$Parcelable> CREATOR = new Parcelable.Creator<Timeline$$Parcelable>()
    {
      @Override
      public Timeline$$Parcelable createFromParcel(Parcel parcel)
      {
        return new Timeline$$Parcelable(Timeline$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public Timeline$$Parcelable[] newArray(int size)
      {
        return new Timeline$$Parcelable[size];
      }
    };
}
