/*
 * Wraps a Menu so it can travel in an Android Parcel, using Parceler's IdentityCollection to give
 * each object an integer id. write emits the menu's id and then its item list, handing each item
 * to MenuItem$$Parcelable.write with the same identity map. read takes the same ints in the same
 * order and rebuilds the list through MenuItem$$Parcelable.read. Because one identity map is
 * shared across the whole tree, an object reached twice is written once and read back as the same
 * instance.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Menu$$Parcelable implements Parcelable, ParcelWrapper<Menu> {
  private Menu menu;

  public Menu$$Parcelable(Menu menu) {
    this.menu = menu;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new map per call means ids link objects only within this one write.
    write(menu, parcel, flags, new IdentityCollection());
  }

  public static void write(Menu menu, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet written; a known object is written as its bare id
    // with no fields, so the reader must resolve it from the map.
    int identity = identityMap.getKey(menu);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(menu));
      // A null list is written as count -1 and an empty one as 0, so read can restore null and
      // empty separately.
      if (menu._tree == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(menu._tree.size());
        for (MenuItem menuitem$tree : menu._tree) {
          MenuItem$$Parcelable.write(menuitem$tree, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Menu getParcel() {
    return menu;
  }

  public static final Creator<Menu$$Parcelable> CREATOR = new Creator<Menu$$Parcelable>() {
    @Override
    public Menu$$Parcelable createFromParcel(Parcel parcel) {
      return new Menu$$Parcelable(Menu$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Menu$$Parcelable[] newArray(int size) {
      return new Menu$$Parcelable[size];
    }
  };

  public static Menu read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        // A reserved id with no finished object means the object is needed while it is still being
        // built.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Menu) identityMap.get(identity);
    }
    // The new Menu is registered before its items are read, so an item that refers back to this id
    // gets this same instance.
    int key = identityMap.reserve();
    Menu menu = new Menu();
    identityMap.put(key, menu);
    int count;
    List<MenuItem> _tree = null;
    count = parcel.readInt();
    // Count -1 leaves _tree null; count 0 gives an empty list.
    if (count >= 0) {
      _tree = new ArrayList<>(count);
      while (count-- > 0) {
        _tree.add(MenuItem$$Parcelable.read(parcel, identityMap));
      }
    }
    menu._tree = _tree;
    identityMap.put(identity, menu);
    return menu;
  }
}
