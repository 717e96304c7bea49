/*
 * Parcels a Link as an int id, then, for a first occurrence, its text, URL and metadata. The
 * metadata is written by EntityMetadata$$Parcelable with the same IdentityCollection. Sharing the
 * map across the nested call keeps ids unique within one parcel entry and lets a metadata object
 * reached twice be restored as one instance. read mirrors write step for step and must stay in
 * that order.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Link$$Parcelable
    implements Parcelable, ParcelWrapper<Link>
{

  private Link wrappedLink;

  public Link$$Parcelable(Link Link)
  {
    this.wrappedLink = Link;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<Link$$Parcelable> CREATOR = new Creator<Link$$Parcelable>()
  {

    @Override
    public Link$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Link$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Link$$Parcelable[] newArray(int size)
    {
      return new Link$$Parcelable[size];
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
    // Each top-level write starts a fresh IdentityCollection, so ids only hold within this parcel entry.
    write(wrappedLink, parcel, flags, new IdentityCollection());
  }

  public static void write(Link Link, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // For a known object only its id is written, and read returns the instance already built for
    // it.
    int identity = identityMap.getKey(Link);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(Link));
      parcel.writeString(Link._text);
      parcel.writeString(Link._url);
      EntityMetadata$$Parcelable.write(Link._metadata, parcel, flags, identityMap);
    }
  }

  public static Link read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.containsKey(id))
    {
      if (identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.get(id);
    }
    else
    {
      int assignedId = identityMap.reserve();
      Link instance = new Link();
      // The link goes into the map under a reserved id before its metadata is read, and under the
      // parcel's id once its fields are set.
      identityMap.put(assignedId, instance);
      instance._text = parcel.readString();
      instance._url = parcel.readString();
      EntityMetadata _metadata = EntityMetadata$$Parcelable.read(parcel, identityMap);
      instance._metadata = _metadata;
      _object = instance;
      identityMap.put(id, instance);
    }
    return (Link) _object;
  }

  @Override
  public Link getParcel()
  {
    return wrappedLink;
  }

}
