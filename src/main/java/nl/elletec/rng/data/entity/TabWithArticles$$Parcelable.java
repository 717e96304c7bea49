/*
 * Parcels a TabWithArticles as its identity key, then its read-more Link, its title and its
 * article list. The Link and each BaseSectionItem are handed to their own wrappers' static read
 * and write. The same IdentityCollection is passed down to those wrappers, so a link or item that
 * appears more than once in the graph is written once and read back as one shared instance.
 * writeToParcel and CREATOR start a new collection per parcel, and read must consume values in the
 * order write emits them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class TabWithArticles$$Parcelable
    implements Parcelable, ParcelWrapper<TabWithArticles>
{
    private TabWithArticles tabWithArticles$$0;

    public TabWithArticles$$Parcelable(TabWithArticles articles)
    {
      this.tabWithArticles$$0 = articles;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public TabWithArticles getParcel()
    {
      return this.tabWithArticles$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      write(this.tabWithArticles$$0, parcel, flags, new IdentityCollection());
    }

    public static TabWithArticles read(Parcel parcel, IdentityCollection identityMap)
    {
      int identity = parcel.readInt();
      // An instance that was already read is shared instead of read again
      if (identityMap.containsKey(identity))
      {
        // A key still marked reserved counts as an instance loop, and reading stops with an
        // exception.
        if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TabWithArticles)identityMap.get(identity);
      }
      int reservedIdentity = identityMap.reserve();
      TabWithArticles articles = new TabWithArticles();
      identityMap.put(reservedIdentity, articles);
      // The Link comes before the title because write emits it first; changing the order on one
      // side only would misread every later value.
      articles._link = Link$$Parcelable.read(parcel, identityMap);
      articles._title = parcel.readString();
      int size = parcel.readInt();
      // A negative size stands for a null list
      ArrayList<BaseSectionItem> list = null;
      // Example: size 0 gives an empty list, size 3 reads three items and -1 gives null, so null
      // and empty stay distinct after a round trip.
      if (size >= 0)
      {
        list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
          list.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
        }
      }
      articles._articles = list;
      // Registered under the stream's key only after the whole list is read, when the object is
      // complete.
      identityMap.put(identity, articles);
      return articles;
    }

    public static void write(TabWithArticles articles, Parcel parcel, int flags, IdentityCollection identityMap)
    {
      // -1 means this object was not yet written with this collection; a known object is written
      // as its key alone.
      int identity = identityMap.getKey(articles);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      parcel.writeInt(identityMap.put(articles));
      Link$$Parcelable.write(articles._link, parcel, flags, identityMap);
      parcel.writeString(articles._title);
      // A null list is written as -1 and nothing follows it; the early return skips nothing else
      // only because the list is the last field.
      if (articles._articles == null)
      {
        parcel.writeInt(-1);
        return;
      }
      parcel.writeInt(articles._articles.size());
      for (BaseSectionItem item : articles._articles) {
        // Each item goes through BaseSectionItem$$Parcelable with the shared collection, so a
        // repeated item costs only its key.
        BaseSectionItem$$Parcelable.write(item, parcel, flags, identityMap);
      }
    }

    public static final Parcelable.Creator<TabWithArticles$$Parcelable> CREATOR = new Parcelable.Creator<TabWithArticles$$Parcelable>()
    {
      @Override
      public TabWithArticles$$Parcelable createFromParcel(Parcel parcel)
      {
        return new TabWithArticles$$Parcelable(TabWithArticles$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public TabWithArticles$$Parcelable[] newArray(int size)
      {
        return new TabWithArticles$$Parcelable[size];
      }
    };
}
