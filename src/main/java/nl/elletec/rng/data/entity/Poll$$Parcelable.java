/*
 * Flattens a Poll and its choices into an Android Parcel and rebuilds them with Parceler, sharing
 * one IdentityCollection across the whole graph. write and read must handle type, id, choices and
 * label in the same order, and each choice is delegated to PollChoice$$Parcelable with the same
 * map. The type enum travels as its name, and the choice list as a count followed by the items,
 * with -1 meaning null.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Poll$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.Poll>
{
  private nl.elletec.rng.data.entity.Poll poll;

  public Poll$$Parcelable(nl.elletec.rng.data.entity.Poll poll)
  {
    this.poll = poll;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(poll, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key when this poll was already written in this pass, so a poll shared within
   * one graph appears once.
   */
  public static void write(nl.elletec.rng.data.entity.Poll poll, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(poll);
    if (identity != -1)
      parcel.writeInt(identity);
    else
    {
      parcel.writeInt(identityMap.put(poll));
      // A null type is written as a null string so read can restore null.
      parcel.writeString(poll._type == null ? null : poll._type.name());
      parcel.writeInt(poll._id);
      if (poll._choices == null)
        parcel.writeInt(-1);
      else
      {
        // The count comes first so read can size the list and know how many choices follow. For
        // example, three choices write 3 and then three choice records.
        parcel.writeInt(poll._choices.size());
        for (nl.elletec.rng.data.entity.PollChoice pollChoice : poll._choices)
          PollChoice$$Parcelable.write(pollChoice, parcel, flags, identityMap);
      }
      parcel.writeString(poll._label);
    }
  }

  @Override
  public nl.elletec.rng.data.entity.Poll getParcel()
  {
    return poll;
  }

  /**
   * Reads the key first. A filled key returns the cached poll, and a key that is only reserved is
   * reported as an instance loop. Otherwise it builds a new Poll in the write order.
   */
  public static nl.elletec.rng.data.entity.Poll read(Parcel parcel, IdentityCollection identityMap)
  {
    ArrayList<nl.elletec.rng.data.entity.PollChoice> choices;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (nl.elletec.rng.data.entity.Poll)identityMap.get(identity);
    else
    {
      int reservation = identityMap.reserve();
      nl.elletec.rng.data.entity.Poll poll = new nl.elletec.rng.data.entity.Poll();
      // Registers the empty poll before its choices are read, so a choice that refers back to it
      // gets this instance.
      identityMap.put(reservation, poll);
      java.lang.String typeName = parcel.readString();
      poll._type = typeName == null ? null : (nl.elletec.rng.data.entity.Poll.Type)Enum.valueOf(nl.elletec.rng.data.entity.Poll.Type.class, typeName);
      poll._id = parcel.readInt();
      int choicesSize = parcel.readInt();
      // A negative count, such as -1, restores null; 0 restores an empty list.
      if (choicesSize < 0)
        choices = null;
      else
      {
        choices = new ArrayList<nl.elletec.rng.data.entity.PollChoice>(choicesSize);
        for (int i = 0; i < choicesSize; i++)
          choices.add(PollChoice$$Parcelable.read(parcel, identityMap));
      }
      poll._choices = choices;
      poll._label = parcel.readString();
      // Files the finished poll under the key that was read, so later references to that key
      // resolve to it.
      identityMap.put(identity, poll);
      return poll;
    }
  }

  public static final Parcelable.Creator<Poll$$Parcelable> CREATOR = new Parcelable.Creator<Poll$$Parcelable>()
  {
    @Override
    public Poll$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each rebuild from a parcel starts with a fresh identity map.
      return new Poll$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Poll$$Parcelable[] newArray(int size)
    {
      return new Poll$$Parcelable[size];
    }
  };
}
