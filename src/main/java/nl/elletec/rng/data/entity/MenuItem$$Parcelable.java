/*
 * Flattens a MenuItem and its whole subtree into a Parcel and rebuilds it. It recurses into itself
 * for each child and passes the metadata to EntityMetadata$$Parcelable with the same
 * IdentityCollection. An item's record is its id, then the child count and children, then the
 * active index, title, icon url, url and metadata. read takes them in exactly that order, so
 * changing one side without the other shifts every later value. An item already written in the
 * same pass is emitted as its id alone.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class MenuItem$$Parcelable implements Parcelable, ParcelWrapper<MenuItem> {
  private MenuItem menuItem;

  public MenuItem$$Parcelable(MenuItem menuItem) {
    this.menuItem = menuItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(menuItem, parcel, flags, new IdentityCollection());
  }

  public static void write(MenuItem menuItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(menuItem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put gives this item its id before any child is written, so a child or later sibling that
      // is the same object is written as a back-reference.
      parcel.writeInt(identityMap.put(menuItem));
      // -1 marks a null child list and 0 an empty one.
      if (menuItem._children == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(menuItem._children.size());
        for (MenuItem menuitem$children : menuItem._children) {
          MenuItem$$Parcelable.write(menuitem$children, parcel, flags, identityMap);
        }
      }
      // These fields come after the children, so the records nest depth-first: a parent's title
      // follows all of its descendants' records.
      parcel.writeInt(menuItem._activeItem);
      parcel.writeString(menuItem._title);
      parcel.writeString(menuItem._iconUrl);
      parcel.writeString(menuItem._url);
      EntityMetadata$$Parcelable.write(menuItem._metadata, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MenuItem getParcel() {
    return menuItem;
  }

  public static final Creator<MenuItem$$Parcelable> CREATOR = new Creator<MenuItem$$Parcelable>() {
    @Override
    public MenuItem$$Parcelable createFromParcel(Parcel parcel) {
      return new MenuItem$$Parcelable(MenuItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MenuItem$$Parcelable[] newArray(int size) {
      return new MenuItem$$Parcelable[size];
    }
  };

  public static MenuItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MenuItem) identityMap.get(identity);
    }
    // The empty item is registered before its children are read, so a back-reference to this id
    // resolves to it instead of a new copy.
    int key = identityMap.reserve();
    MenuItem menuItem = new MenuItem();
    identityMap.put(key, menuItem);
    int count;
    List<MenuItem> _children = null;
    count = parcel.readInt();
    if (count >= 0) {
      _children = new ArrayList<>(count);
      while (count-- > 0) {
        _children.add(MenuItem$$Parcelable.read(parcel, identityMap));
      }
    }
    menuItem._children = _children;
    // Must mirror the write order: active index, title, icon url, url, then metadata.
    menuItem._activeItem = parcel.readInt();
    menuItem._title = parcel.readString();
    menuItem._iconUrl = parcel.readString();
    menuItem._url = parcel.readString();
    menuItem._metadata = EntityMetadata$$Parcelable.read(parcel, identityMap);
    // Stores the finished item under the id that was read, for later back-references in the same
    // read pass.
    identityMap.put(identity, menuItem);
    return menuItem;
  }
}
