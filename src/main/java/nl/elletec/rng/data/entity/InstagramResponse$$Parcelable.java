/*
 * Parcels an InstagramResponse: an int id first, then, for a first occurrence, the HTML, author
 * id, title, thumbnail URL, thumbnail width and height, and author name. An IdentityCollection
 * maps each written object to its id, so a repeat writes only the id and reads back as the same
 * instance. The public wrapper methods start a new map per call, while the static write and read
 * accept one from an enclosing wrapper. read must pull each value with the same type and in the
 * same order as write, since the parcel carries no field names.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InstagramResponse$$Parcelable
    implements Parcelable, ParcelWrapper<InstagramResponse>
{

  private InstagramResponse wrappedResponse;

  public InstagramResponse$$Parcelable(InstagramResponse InstagramResponse)
  {
    this.wrappedResponse = InstagramResponse;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<InstagramResponse$$Parcelable> CREATOR = new Creator<InstagramResponse$$Parcelable>()
  {

    @Override
    public InstagramResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection per top-level read pairs with the fresh one in writeToParcel.
      return new InstagramResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public InstagramResponse$$Parcelable[] newArray(int size)
    {
      return new InstagramResponse$$Parcelable[size];
    }

  };

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(wrappedResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(InstagramResponse InstagramResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this response has not yet been written with this map.
    int identity = identityMap.getKey(InstagramResponse);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(InstagramResponse));
      parcel.writeString(InstagramResponse._html);
      parcel.writeInt(InstagramResponse._authorId);
      parcel.writeString(InstagramResponse._title);
      parcel.writeString(InstagramResponse._thumbnailUrl);
      parcel.writeFloat(InstagramResponse._thumbnailWidth);
      parcel.writeFloat(InstagramResponse._thumbnailHeight);
      parcel.writeString(InstagramResponse._authorName);
    }
  }

  @SuppressWarnings("unchecked")
  public static InstagramResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.containsKey(id))
    {
      // A reserved id is one whose instance is still being built, so the loop cannot be resolved
      // and reading stops with an exception.
      if (identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.get(id);
    }
    else
    {
      int assignedId = identityMap.reserve();
      InstagramResponse instance = new InstagramResponse();
      // The instance is registered under the reserved id before its fields are read, then under
      // the parcel's id afterwards, so later records with that id return this instance.
      identityMap.put(assignedId, instance);
      instance._html = parcel.readString();
      instance._authorId = parcel.readInt();
      instance._title = parcel.readString();
      instance._thumbnailUrl = parcel.readString();
      instance._thumbnailWidth = parcel.readFloat();
      instance._thumbnailHeight = parcel.readFloat();
      instance._authorName = parcel.readString();
      _object = instance;
      identityMap.put(id, instance);
    }
    return (InstagramResponse) _object;
  }

  @Override
  public InstagramResponse getParcel()
  {
    return wrappedResponse;
  }

}
