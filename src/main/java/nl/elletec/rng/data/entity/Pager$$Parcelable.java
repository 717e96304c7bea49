/*
 * Carries a Pager through an Android Parcel with Parceler's identity scheme. write emits an id
 * and, the first time the object is seen in that pass, its five fields; read returns the existing
 * instance for a known id or builds a new Pager. Field order is page, items per page, offset,
 * next-page flag, then next-page string, and read must keep that order.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Pager$$Parcelable implements Parcelable, ParcelWrapper<Pager> {
  private Pager pager;

  public Pager$$Parcelable(Pager pager) {
    this.pager = pager;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each call starts a fresh identity map, so ids are shared only within this one write.
    write(pager, parcel, flags, new IdentityCollection());
  }

  public static void write(Pager pager, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(pager);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(pager));
      parcel.writeInt(pager._page);
      parcel.writeInt(pager._itemsPerPage);
      parcel.writeInt(pager._offset);
      // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as true.
      parcel.writeInt(pager._hasNextPage ? 1 : 0);
      parcel.writeString(pager._nextPage);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Pager getParcel() {
    return pager;
  }

  public static final Creator<Pager$$Parcelable> CREATOR = new Creator<Pager$$Parcelable>() {
    @Override
    public Pager$$Parcelable createFromParcel(Parcel parcel) {
      return new Pager$$Parcelable(Pager$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Pager$$Parcelable[] newArray(int size) {
      return new Pager$$Parcelable[size];
    }
  };

  public static Pager read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Pager) identityMap.get(identity);
    }
    // The id slot is reserved and filled before the fields are read, as in the other read methods.
    int key = identityMap.reserve();
    Pager pager = new Pager();
    identityMap.put(key, pager);
    pager._page = parcel.readInt();
    pager._itemsPerPage = parcel.readInt();
    pager._offset = parcel.readInt();
    pager._hasNextPage = parcel.readInt() == 1;
    pager._nextPage = parcel.readString();
    identityMap.put(identity, pager);
    return pager;
  }
}
