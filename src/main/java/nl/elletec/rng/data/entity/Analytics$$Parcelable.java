/*
 * Wraps Analytics for Android Parcels. It writes three URL strings and hands the nested ViewLabels
 * to its own wrapper with the same IdentityCollection. Passing one collection through the nested
 * call keeps identity numbers consistent across the whole object graph in one parcel.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Analytics$$Parcelable implements Parcelable, ParcelWrapper<Analytics> {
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
    write(analytics, parcel, flags, new IdentityCollection());
  }

  /**
   * A number other than -1 from getKey is written alone, and no fields follow it.
   */
  public static void write(Analytics analytics, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(analytics);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns and returns the number that read will later find. The fields follow in the
      // order impression URL, view labels, first impression URL, interaction URL.
      parcel.writeInt(identityCollection.put(analytics));
      parcel.writeString(analytics._impressionUrl);
      // ViewLabels is written inline between the strings, so read must call
      // ViewLabels$$Parcelable.read at the same point or every later field shifts.
      ViewLabels$$Parcelable.write(analytics._viewLabels, parcel, flags, identityCollection);
      parcel.writeString(analytics._firstImpressionUrl);
      parcel.writeString(analytics._interactionUrl);
    }
  }

  public static Analytics read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known number means this Analytics appeared earlier in the parcel, and the stored instance
    // is reused.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Analytics) identityCollection.get(identity);
    }
    // The new object is put under a reserved key before the nested ViewLabels read. It moves to
    // the parcel's number only after all fields are set.
    int reservedIdentity = identityCollection.reserve();
    Analytics analytics = new Analytics();
    identityCollection.put(reservedIdentity, analytics);
    analytics._impressionUrl = parcel.readString();
    analytics._viewLabels = ViewLabels$$Parcelable.read(parcel, identityCollection);
    analytics._firstImpressionUrl = parcel.readString();
    analytics._interactionUrl = parcel.readString();
    identityCollection.put(identity, analytics);
    return analytics;
  }

  @Override
  public Analytics getParcel() {
    return analytics;
  }

  /**
   * Android looks up this public static field to unmarshal the wrapper. Each top-level read starts
   * from a new IdentityCollection.
   */
  public static final Parcelable.Creator<Analytics$$Parcelable> CREATOR = new Parcelable.Creator<Analytics$$Parcelable>() {
    @Override
    public Analytics$$Parcelable createFromParcel(Parcel parcel) {
      return new Analytics$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Analytics$$Parcelable[] newArray(int size) {
      return new Analytics$$Parcelable[size];
    }
  };
}
