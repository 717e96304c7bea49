/*
 * Parcel wrapper for Audio, a pair of strings written and read in the same order. The static
 * methods take a shared IdentityCollection, so Audio can be nested inside other wrapped objects.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Audio$$Parcelable implements Parcelable, ParcelWrapper<Audio> {
  private Audio audio;

  /**
   * Holds the object that writeToParcel sends and getParcel returns.
   */
  public Audio$$Parcelable(Audio audio) {
    this.audio = audio;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(audio, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout: number, then file, then type. A number other than -1 from getKey is written alone.
   */
  public static void write(Audio audio, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(audio);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the number that a later repeat of this Audio will be written as.
      parcel.writeInt(identityCollection.put(audio));
      parcel.writeString(audio._file);
      parcel.writeString(audio._type);
    }
  }

  public static Audio read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A number already seen returns the earlier instance. A number still marked reserved makes
    // reading stop with ParcelerRuntimeException.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Audio) identityCollection.get(identity);
    }
    // Reserve and then put registers the empty object before its strings are read. The final put
    // stores it under the number read from the parcel.
    int reservedIdentity = identityCollection.reserve();
    Audio audio = new Audio();
    identityCollection.put(reservedIdentity, audio);
    audio._file = parcel.readString();
    audio._type = parcel.readString();
    identityCollection.put(identity, audio);
    return audio;
  }

  @Override
  public Audio getParcel() {
    return audio;
  }

  /**
   * Required public static CREATOR. It starts from a new IdentityCollection, as writeToParcel does.
   */
  public static final Parcelable.Creator<Audio$$Parcelable> CREATOR = new Parcelable.Creator<Audio$$Parcelable>() {
    @Override
    public Audio$$Parcelable createFromParcel(Parcel parcel) {
      return new Audio$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Audio$$Parcelable[] newArray(int size) {
      return new Audio$$Parcelable[size];
    }
  };
}
