/*
 * Parcel wrapper for ArticleTag. Its crumb list of SectionChild items and its nested FollowChannel
 * are each written through their own wrappers with the shared IdentityCollection.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class ArticleTag$$Parcelable implements Parcelable, ParcelWrapper<ArticleTag> {
  private ArticleTag articleTag;

  public ArticleTag$$Parcelable(ArticleTag articleTag) {
    this.articleTag = articleTag;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(articleTag, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes a repeat as its number alone; otherwise it writes the number followed by type, title,
   * crumbs, image, url and follow channel.
   */
  public static void write(ArticleTag articleTag, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(articleTag);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(articleTag));
      parcel.writeString(articleTag._type);
      parcel.writeString(articleTag._title);
      // A null list is written as length -1 so read can tell it from an empty list, which is
      // written as 0 with no items.
      if (articleTag._crumbs == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(articleTag._crumbs.size());
        // Each crumb goes through SectionChild$$Parcelable.write, and a crumb met before in this
        // parcel is written as its number only.
        for (SectionChild crumb : articleTag._crumbs) {
          SectionChild$$Parcelable.write(crumb, parcel, flags, identityCollection);
        }
      }
      parcel.writeString(articleTag._image);
      parcel.writeString(articleTag._url);
      FollowChannel$$Parcelable.write(articleTag._followChannel, parcel, flags, identityCollection);
    }
  }

  public static ArticleTag read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known number returns the stored ArticleTag without reading fields.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ArticleTag) identityCollection.get(identity);
    }
    // The tag is stored under a reserved key before the crumbs and follow channel are read, and
    // under the parcel's number after all six fields are set.
    int reservedIdentity = identityCollection.reserve();
    ArticleTag articleTag = new ArticleTag();
    identityCollection.put(reservedIdentity, articleTag);
    articleTag._type = parcel.readString();
    articleTag._title = parcel.readString();
    // Any negative length gives back a null list and 0 gives an empty ArrayList. A length of 3
    // reads three SectionChild entries in order.
    int crumbsLength = parcel.readInt();
    List<SectionChild> crumbs;
    if (crumbsLength < 0) {
      crumbs = null;
    } else {
      crumbs = new ArrayList<SectionChild>(crumbsLength);
      for (int i = 0;i < crumbsLength;i++) {
        crumbs.add(SectionChild$$Parcelable.read(parcel, identityCollection));
      }
    }
    articleTag._crumbs = crumbs;
    articleTag._image = parcel.readString();
    articleTag._url = parcel.readString();
    articleTag._followChannel = FollowChannel$$Parcelable.read(parcel, identityCollection);
    identityCollection.put(identity, articleTag);
    return articleTag;
  }

  @Override
  public ArticleTag getParcel() {
    return articleTag;
  }

  /**
   * Android uses this public static CREATOR to unmarshal the wrapper. Each call reads with a new
   * IdentityCollection, matching writeToParcel.
   */
  public static final Parcelable.Creator<ArticleTag$$Parcelable> CREATOR = new Parcelable.Creator<ArticleTag$$Parcelable>() {
    @Override
    public ArticleTag$$Parcelable createFromParcel(Parcel parcel) {
      return new ArticleTag$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ArticleTag$$Parcelable[] newArray(int size) {
      return new ArticleTag$$Parcelable[size];
    }
  };
}
