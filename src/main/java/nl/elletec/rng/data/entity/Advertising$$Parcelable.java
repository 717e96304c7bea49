/*
 * Lets an Advertising object cross Android Parcel boundaries. writeToParcel and CREATOR each start
 * a new IdentityCollection and call the static write and read. Other wrappers can also call write
 * and read, passing a shared collection, when Advertising is nested inside their object. The
 * Parcel carries no field names, so write and read must handle the same fields in the same order.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Advertising$$Parcelable implements Parcelable, ParcelWrapper<Advertising> {
  private Advertising advertising;

  public Advertising$$Parcelable(Advertising advertising) {
    this.advertising = advertising;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(advertising, parcel, flags, new IdentityCollection());
  }

  /**
   * If c returns anything other than -1, only that number is written and every field is skipped.
   * Otherwise the number from put comes before the eight fields.
   */
  public static void write(Advertising advertising, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an object not yet written with this collection. Any other number marks a
    // repeat, so only the reference number goes out.
    int identity = identityCollection.getKey(advertising);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(advertising));
      // Field order here must match read exactly: publication point, server id, wind, type, nav,
      // raining, uuid, temperature.
      parcel.writeString(advertising._publicationPoint);
      parcel.writeLong(advertising._adserverId);
      parcel.writeString(advertising._wind);
      parcel.writeString(advertising._type);
      parcel.writeString(advertising._nav);
      parcel.writeString(advertising._raining);
      parcel.writeString(advertising._uuid);
      parcel.writeString(advertising._temperature);
    }
  }

  public static Advertising read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A number already in the collection refers back to an object read earlier in this parcel. The
    // stored instance is returned instead of reading fields.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Advertising) identityCollection.get(identity);
    }
    // The empty object is registered under a reserved key before any field is read. Once it is
    // filled, it is stored under the parcel's own number.
    int reservedIdentity = identityCollection.reserve();
    Advertising advertising = new Advertising();
    identityCollection.put(reservedIdentity, advertising);
    advertising._publicationPoint = parcel.readString();
    advertising._adserverId = parcel.readLong();
    advertising._wind = parcel.readString();
    advertising._type = parcel.readString();
    advertising._nav = parcel.readString();
    advertising._raining = parcel.readString();
    advertising._uuid = parcel.readString();
    advertising._temperature = parcel.readString();
    identityCollection.put(identity, advertising);
    return advertising;
  }

  @Override
  public Advertising getParcel() {
    return advertising;
  }

  /**
   * Android needs this public static CREATOR to rebuild the wrapper. Like writeToParcel, it starts
   * from a new IdentityCollection.
   */
  public static final Parcelable.Creator<Advertising$$Parcelable> CREATOR = new Parcelable.Creator<Advertising$$Parcelable>() {
    @Override
    public Advertising$$Parcelable createFromParcel(Parcel parcel) {
      return new Advertising$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Advertising$$Parcelable[] newArray(int size) {
      return new Advertising$$Parcelable[size];
    }
  };
}
