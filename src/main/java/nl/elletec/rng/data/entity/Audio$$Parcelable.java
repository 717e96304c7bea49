package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

public class Audio$$Parcelable implements Parcelable, e_2<Audio> {
  private Audio audio;

  public Audio$$Parcelable(Audio audio) {
    this.audio = audio;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(audio, parcel, flags, new a_2());
  }

  /**
   * Layout: number, then file, then type. A number other than -1 from c is written alone.
   */
  public static void write(Audio audio, Parcel parcel, int flags, a_2 identityCollection) {
    int identity = identityCollection.c(audio);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.e(audio));
      parcel.writeString(audio._file);
      parcel.writeString(audio._type);
    }
  }

  public static Audio read(Parcel parcel, a_2 identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.a(identity)) {
      if (identityCollection.d(identity)) {
        throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Audio) identityCollection.b(identity);
    }
    int reservedIdentity = identityCollection.g();
    Audio audio = new Audio();
    identityCollection.f(reservedIdentity, audio);
    // File comes before type, as in write. Swapping either side swaps the two values silently,
    // because both are strings.
    audio._file = parcel.readString();
    audio._type = parcel.readString();
    identityCollection.f(identity, audio);
    return audio;
  }

  @Override
  public Audio getParcel() {
    return audio;
  }

  /**
   * Required public static CREATOR. It starts from a new a_2, as writeToParcel does.
   */
  public static final Parcelable.Creator<Audio$$Parcelable> CREATOR = new Parcelable.Creator<Audio$$Parcelable>() {
    @Override
    public Audio$$Parcelable createFromParcel(Parcel parcel) {
      return new Audio$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public Audio$$Parcelable[] newArray(int size) {
      return new Audio$$Parcelable[size];
    }
  };
}
