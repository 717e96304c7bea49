/*
 * Parcel wrapper for ArticleSource. Its nested Author goes through Author$$Parcelable with the
 * same IdentityCollection, so an Author repeated in the graph is written once and referenced by
 * number after that.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArticleSource$$Parcelable implements Parcelable, ParcelWrapper<ArticleSource> {
  private ArticleSource articleSource;

  public ArticleSource$$Parcelable(ArticleSource articleSource) {
    this.articleSource = articleSource;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(articleSource, parcel, flags, new IdentityCollection());
  }

  /**
   * Static entry used both by writeToParcel and by wrappers of objects that contain an
   * ArticleSource. The caller's collection must be the one used for the rest of that parcel.
   */
  public static void write(ArticleSource articleSource, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(articleSource);
    // Any number other than -1 means the object was already written, and only that number is sent.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(articleSource));
      // Author first, then source; read follows the same order.
      Author$$Parcelable.write(articleSource._author, parcel, flags, identityCollection);
      parcel.writeString(articleSource._source);
    }
  }

  public static ArticleSource read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A number seen before returns the instance already built for it.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ArticleSource) identityCollection.get(identity);
    }
    // The object is registered under a reserved key before Author is read, and under the parcel's
    // number once both fields are set.
    int reservedIdentity = identityCollection.reserve();
    ArticleSource articleSource = new ArticleSource();
    identityCollection.put(reservedIdentity, articleSource);
    articleSource._author = Author$$Parcelable.read(parcel, identityCollection);
    articleSource._source = parcel.readString();
    identityCollection.put(identity, articleSource);
    return articleSource;
  }

  @Override
  public ArticleSource getParcel() {
    return articleSource;
  }

  /**
   * Required public static CREATOR. It pairs with writeToParcel, and each starts from a new IdentityCollection.
   */
  public static final Parcelable.Creator<ArticleSource$$Parcelable> CREATOR = new Parcelable.Creator<ArticleSource$$Parcelable>() {
    @Override
    public ArticleSource$$Parcelable createFromParcel(Parcel parcel) {
      return new ArticleSource$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ArticleSource$$Parcelable[] newArray(int size) {
      return new ArticleSource$$Parcelable[size];
    }
  };
}
