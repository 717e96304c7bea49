/*
 * Parcels a LinkToBundle: an int id, then, for a first occurrence, the name, id, item list, next
 * item, URL, newest item, previous item and the bundle type's enum name. Items go through
 * BaseSectionItem$$Parcelable with the same IdentityCollection. An item that sits both in the list
 * and in next, newest or previous is therefore written in full once and afterwards only as its id.
 * On reading, that id returns the instance already built, so shared references stay one object.
 * read must consume values in the exact order write produces them, since nothing in the parcel
 * labels the fields.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class LinkToBundle$$Parcelable
    implements Parcelable, ParcelWrapper<LinkToBundle>
{

  private LinkToBundle wrappedBundle;

  public LinkToBundle$$Parcelable(LinkToBundle LinkToBundle)
  {
    this.wrappedBundle = LinkToBundle;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<LinkToBundle$$Parcelable> CREATOR = new Creator<LinkToBundle$$Parcelable>()
  {

    @Override
    public LinkToBundle$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh IdentityCollection per top-level read pairs with the fresh one in writeToParcel.
      return new LinkToBundle$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LinkToBundle$$Parcelable[] newArray(int size)
    {
      return new LinkToBundle$$Parcelable[size];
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
    write(wrappedBundle, parcel, flags, new IdentityCollection());
  }

  public static void write(LinkToBundle LinkToBundle, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(LinkToBundle);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(LinkToBundle));
      parcel.writeString(LinkToBundle._name);
      parcel.writeInt(LinkToBundle._id);
      // -1 stands for a null list; an empty list writes 0 and no elements, so the two stay
      // distinct.
      if (LinkToBundle._items == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(LinkToBundle._items.size());
        for (BaseSectionItem basesectionitem : LinkToBundle._items)
        {
          BaseSectionItem$$Parcelable.write(basesectionitem, parcel, flags, identityMap);
        }
      }
      // _next, _newest and _previous are written after the list, so if one of them is the same
      // object as a list item, only its id is written here.
      BaseSectionItem$$Parcelable.write(LinkToBundle._next, parcel, flags, identityMap);
      parcel.writeString(LinkToBundle._url);
      BaseSectionItem$$Parcelable.write(LinkToBundle._newest, parcel, flags, identityMap);
      BaseSectionItem$$Parcelable.write(LinkToBundle._previous, parcel, flags, identityMap);
      // The bundle type goes as its enum name, with null written as null.
      parcel.writeString((LinkToBundle._bundleType == null) ? null : LinkToBundle._bundleType.name());
    }
  }

  @SuppressWarnings("unchecked")
  public static LinkToBundle read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.containsKey(id))
    {
      // A reserved id belongs to a bundle still under construction, so reading stops with an
      // exception.
      if (identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.get(id);
    }
    else
    {
      int assignedId = identityMap.reserve();
      LinkToBundle instance = new LinkToBundle();
      // The bundle is registered before its items are read, so nested items that refer to it by id
      // do not rebuild it.
      identityMap.put(assignedId, instance);
      instance._name = parcel.readString();
      instance._id = parcel.readInt();
      List<BaseSectionItem> _items;
      int _items_size = parcel.readInt();
      if (_items_size < 0)
      {
        _items = null;
      }
      else
      {
        _items = new ArrayList<BaseSectionItem>(_items_size);
        for (int _items_index = 0; _items_index < _items_size; _items_index++)
        {
          _items.add(_items_index, BaseSectionItem$$Parcelable.read(parcel, identityMap));
        }
      }
      instance._items = _items;
      instance._next = BaseSectionItem$$Parcelable.read(parcel, identityMap);
      instance._url = parcel.readString();
      instance._newest = BaseSectionItem$$Parcelable.read(parcel, identityMap);
      instance._previous = BaseSectionItem$$Parcelable.read(parcel, identityMap);
      BundleType _bundleType;
      String _bundleType_name = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException for a name that is not a BundleType constant.
      _bundleType = ((_bundleType_name == null) ? null : Enum.valueOf(BundleType.class, _bundleType_name));
      instance._bundleType = _bundleType;
      _object = instance;
      identityMap.put(id, instance);
    }
    return (LinkToBundle) _object;
  }

  @Override
  public LinkToBundle getParcel()
  {
    return wrappedBundle;
  }

}
