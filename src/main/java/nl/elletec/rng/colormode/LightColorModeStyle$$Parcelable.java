/*
 * Wraps a LightColorModeStyle so it can go into an Android Parcel. The style carries no fields, so
 * each write stores a single int identity taken from an IdentityCollection. Each read maps that
 * int back to an instance, creating it the first time and reusing it on repeats. CREATOR builds a
 * fresh wrapper around whatever read returns.
 */
package nl.elletec.rng.colormode;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LightColorModeStyle$$Parcelable implements Parcelable, ParcelWrapper<LightColorModeStyle> {

  private LightColorModeStyle lightColorModeStyle$$0;

  public LightColorModeStyle$$Parcelable(LightColorModeStyle lightColorModeStyle$$2) {
    lightColorModeStyle$$0 = lightColorModeStyle$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(lightColorModeStyle$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(LightColorModeStyle lightColorModeStyle$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$2) {
    // An instance that is not yet in the collection gets -1 here. put then assigns it a key, and
    // that key is written. An instance that is already known is written with the key it already
    // has.
    int identity$$0 = identity$$2.getKey(lightColorModeStyle$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identity$$2.put(lightColorModeStyle$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LightColorModeStyle getParcel() {
    return lightColorModeStyle$$0;
  }

  public static final Creator<LightColorModeStyle$$Parcelable> CREATOR = new Creator<LightColorModeStyle$$Parcelable>() {
    @Override
    public LightColorModeStyle$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new IdentityCollection is made for each parcel, as in writeToParcel, so identities never carry over
      // between parcels.
      return new LightColorModeStyle$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public LightColorModeStyle$$Parcelable[] newArray(int size) {
      return new LightColorModeStyle$$Parcelable[size];
    }
  };

  public static LightColorModeStyle read(Parcel parcel$$3, IdentityCollection identity$$1) {
    LightColorModeStyle lightColorModeStyle$$3;
    int identity$$3 = parcel$$3.readInt();
    // An identity already seen gives back the stored instance instead of a new one. The inner case
    // aborts with ParcelerRuntimeException (instance loop) instead.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LightColorModeStyle) identity$$1.get(identity$$3);
    }
    // The instance is built under a reserved key and then stored under both that key and the
    // identity read from the parcel. A later read of the same identity therefore finds it.
    int key$$1 = identity$$1.reserve();
    lightColorModeStyle$$3 = new LightColorModeStyle();
    identity$$1.put(key$$1, lightColorModeStyle$$3);
    identity$$1.put(identity$$3, lightColorModeStyle$$3);
    return lightColorModeStyle$$3;
  }
}
