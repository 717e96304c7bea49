package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

public class Pager$$Parcelable implements Parcelable, e_2<Pager> {
  private Pager pager;

  public Pager$$Parcelable(Pager pager) {
    this.pager = pager;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pager, parcel, flags, new a_2());
  }

  /**
   * If identityMap.c gives anything other than -1, only that int is written. Otherwise the fields
   * follow in this order: page, items per page, offset, flag, next page. This differs from the
   * field declaration order.
   */
  public static void write(Pager pager, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(pager);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(pager));
      parcel.writeInt(pager._page);
      parcel.writeInt(pager._itemsPerPage);
      parcel.writeInt(pager._offset);
      // The boolean travels as the int 1 or 0. read treats only 1 as true.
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
      return new Pager$$Parcelable(Pager$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public Pager$$Parcelable[] newArray(int size) {
      return new Pager$$Parcelable[size];
    }
  };

  public static Pager read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Pager) identityMap.b(identity);
    }
    int key = identityMap.g();
    Pager pager = new Pager();
    identityMap.f(key, pager);
    // Reads must follow the write order exactly. Page, items per page and offset are all ints, so
    // a swap would go undetected.
    pager._page = parcel.readInt();
    pager._itemsPerPage = parcel.readInt();
    pager._offset = parcel.readInt();
    pager._hasNextPage = parcel.readInt() == 1;
    pager._nextPage = parcel.readString();
    identityMap.f(identity, pager);
    return pager;
  }
}
