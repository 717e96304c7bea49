package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

/**
 * Parcel layout: number, impression URL, nested ViewLabels block, first-impression URL,
 * interaction URL. read must follow exactly this sequence.
 */
public class Analytics$$Parcelable implements Parcelable, e_2<Analytics> {
  private Analytics analytics;

  public Analytics$$Parcelable(Analytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(analytics, parcel, flags, new a_2());
  }

  /**
   * A number other than -1 from c is written alone, and no fields follow it.
   */
  public static void write(Analytics analytics, Parcel parcel, int flags, a_2 identityCollection) {
    int identity = identityCollection.c(analytics);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.e(analytics));
      parcel.writeString(analytics._impressionUrl);
      // The nested write receives the same flags and identityCollection, so its numbering
      // continues within this object's collection.
      ViewLabels$$Parcelable.write(analytics._viewLabels, parcel, flags, identityCollection);
      parcel.writeString(analytics._firstImpressionUrl);
      parcel.writeString(analytics._interactionUrl);
    }
  }

  public static Analytics read(Parcel parcel, a_2 identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.a(identity)) {
      if (identityCollection.d(identity)) {
        throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Analytics) identityCollection.b(identity);
    }
    int reservedIdentity = identityCollection.g();
    Analytics analytics = new Analytics();
    identityCollection.f(reservedIdentity, analytics);
    analytics._impressionUrl = parcel.readString();
    // Has to come between the first two strings, as on the write side. The nested read consumes
    // its whole block before the next string is read.
    analytics._viewLabels = ViewLabels$$Parcelable.read(parcel, identityCollection);
    analytics._firstImpressionUrl = parcel.readString();
    analytics._interactionUrl = parcel.readString();
    identityCollection.f(identity, analytics);
    return analytics;
  }

  @Override
  public Analytics getParcel() {
    return analytics;
  }

  /**
   * Android looks up this public static field to unmarshal the wrapper. Each top-level read starts
   * from a new a_2.
   */
  public static final Parcelable.Creator<Analytics$$Parcelable> CREATOR = new Parcelable.Creator<Analytics$$Parcelable>() {
    @Override
    public Analytics$$Parcelable createFromParcel(Parcel parcel) {
      return new Analytics$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public Analytics$$Parcelable[] newArray(int size) {
      return new Analytics$$Parcelable[size];
    }
  };
}
