/*
 * Wraps a DarkColorModeStyle so it can travel in an Android Parcel. The style has no fields, so
 * only an identity number is written. write records the instance in an IdentityCollection and
 * writes its key. read turns that key back into an instance, creating one the first time and
 * reusing it after that. CREATOR rebuilds a wrapper from a parcel through read.
 */
package nl.elletec.rng.colormode;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DarkColorModeStyle$$Parcelable implements Parcelable, ParcelWrapper<DarkColorModeStyle> {

  private DarkColorModeStyle darkColorModeStyle$$0;

  public DarkColorModeStyle$$Parcelable(DarkColorModeStyle darkColorModeStyle$$2) {
    darkColorModeStyle$$0 = darkColorModeStyle$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(darkColorModeStyle$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DarkColorModeStyle darkColorModeStyle$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$2) {
    // getKey returns -1 for an instance not yet seen. In that case put registers the instance and
    // its new key is written. Writing the same instance twice with one collection gives both
    // writes the same number.
    int identity$$0 = identity$$2.getKey(darkColorModeStyle$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identity$$2.put(darkColorModeStyle$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DarkColorModeStyle getParcel() {
    return darkColorModeStyle$$0;
  }

  public static final Creator<DarkColorModeStyle$$Parcelable> CREATOR = new Creator<DarkColorModeStyle$$Parcelable>() {
    @Override
    public DarkColorModeStyle$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new IdentityCollection is made for each parcel, as in writeToParcel, so identities never carry over
      // between parcels.
      return new DarkColorModeStyle$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public DarkColorModeStyle$$Parcelable[] newArray(int size) {
      return new DarkColorModeStyle$$Parcelable[size];
    }
  };

  public static DarkColorModeStyle read(Parcel parcel$$3, IdentityCollection identity$$1) {
    DarkColorModeStyle darkColorModeStyle$$3;
    int identity$$3 = parcel$$3.readInt();
    // An identity already seen gives back the stored instance instead of a new one. The inner case
    // aborts with ParcelerRuntimeException (instance loop) instead.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DarkColorModeStyle) identity$$1.get(identity$$3);
    }
    // A reserved key is taken before construction, and both that key and the parcel's identity are
    // then mapped to the new instance.
    int key$$1 = identity$$1.reserve();
    darkColorModeStyle$$3 = new DarkColorModeStyle();
    identity$$1.put(key$$1, darkColorModeStyle$$3);
    identity$$1.put(identity$$3, darkColorModeStyle$$3);
    return darkColorModeStyle$$3;
  }
}
