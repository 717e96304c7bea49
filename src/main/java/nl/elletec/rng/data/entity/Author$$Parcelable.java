/*
 * Parcel wrapper for Author: seven plain fields plus a nested FollowChannel, written through its
 * own wrapper with the same IdentityCollection. ArticleSource$$Parcelable also calls the static
 * write and read, so one Author can be shared across a parcel's graph without being written twice.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Author$$Parcelable implements Parcelable, ParcelWrapper<Author> {
  private Author author;

  public Author$$Parcelable(Author author) {
    this.author = author;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(author, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order is twitter username, name, dictionary, id, image URL, description, URL, follow
   * channel, and read must keep it.
   */
  public static void write(Author author, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(author);
    // -1 from getKey means not yet written; any other value is written alone as a back reference.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(author));
      parcel.writeString(author._twitterUsername);
      parcel.writeString(author._name);
      parcel.writeString(author._dictionary);
      // The id is the only int field; the rest are strings that may be null.
      parcel.writeInt(author._id);
      parcel.writeString(author._imageUrl);
      parcel.writeString(author._description);
      parcel.writeString(author._url);
      FollowChannel$$Parcelable.write(author._followChannel, parcel, flags, identityCollection);
    }
  }

  public static Author read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known number returns the Author built earlier in this parcel. If that number is still
    // reserved, reading fails with ParcelerRuntimeException.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Author) identityCollection.get(identity);
    }
    // Registers the empty Author before reading the nested FollowChannel, then again under the
    // parcel's number when complete.
    int reservedIdentity = identityCollection.reserve();
    Author author = new Author();
    identityCollection.put(reservedIdentity, author);
    author._twitterUsername = parcel.readString();
    author._name = parcel.readString();
    author._dictionary = parcel.readString();
    author._id = parcel.readInt();
    author._imageUrl = parcel.readString();
    author._description = parcel.readString();
    author._url = parcel.readString();
    author._followChannel = FollowChannel$$Parcelable.read(parcel, identityCollection);
    identityCollection.put(identity, author);
    return author;
  }

  @Override
  public Author getParcel() {
    return author;
  }

  /**
   * Required public static CREATOR. Each top-level read starts from a new IdentityCollection.
   */
  public static final Parcelable.Creator<Author$$Parcelable> CREATOR = new Parcelable.Creator<Author$$Parcelable>() {
    @Override
    public Author$$Parcelable createFromParcel(Parcel parcel) {
      return new Author$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Author$$Parcelable[] newArray(int size) {
      return new Author$$Parcelable[size];
    }
  };
}
