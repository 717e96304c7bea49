/*
 * Parcels a Tweet as its identity key followed by nine strings. These include fields that Tweet
 * exposes no getter for, such as name, caption and images. The static read and write take an
 * IdentityCollection, so a tweet met twice while parcelling is written once and read back as one
 * shared instance; writeToParcel and CREATOR each start a new collection. read must take the
 * strings in exactly the order write puts them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$$Parcelable
    implements Parcelable, ParcelWrapper<Tweet>
{
    private Tweet tweet$$0;

    public Tweet$$Parcelable(Tweet tweet)
    {
      this.tweet$$0 = tweet;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public Tweet getParcel()
    {
      return this.tweet$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      write(this.tweet$$0, parcel, flags, new IdentityCollection());
    }

    public static Tweet read(Parcel parcel, IdentityCollection identityMap)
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
        return (Tweet)identityMap.get(identity);
      }
      int reservedIdentity = identityMap.reserve();
      Tweet tweet = new Tweet();
      identityMap.put(reservedIdentity, tweet);
      // All nine values are strings, so swapping two lines in only one of read or write still
      // compiles and runs but puts values into the wrong fields.
      tweet._naam = parcel.readString();
      tweet._tweetImage = parcel.readString();
      tweet._twitterUrl = parcel.readString();
      tweet._caption = parcel.readString();
      tweet._type = parcel.readString();
      tweet._twitterContent = parcel.readString();
      tweet._profielImage = parcel.readString();
      tweet._copyright = parcel.readString();
      tweet._tweetId = parcel.readString();
      identityMap.put(identity, tweet);
      return tweet;
    }

    public static void write(Tweet tweet, Parcel parcel, int flags, IdentityCollection identityMap)
    {
      // getKey gives -1 for a tweet not yet written with this collection. Otherwise the key alone
      // is written, and read returns the earlier instance.
      int identity = identityMap.getKey(tweet);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      parcel.writeInt(identityMap.put(tweet));
      parcel.writeString(tweet._naam);
      parcel.writeString(tweet._tweetImage);
      parcel.writeString(tweet._twitterUrl);
      parcel.writeString(tweet._caption);
      parcel.writeString(tweet._type);
      parcel.writeString(tweet._twitterContent);
      parcel.writeString(tweet._profielImage);
      parcel.writeString(tweet._copyright);
      parcel.writeString(tweet._tweetId);
    }

    public static final Parcelable.Creator<Tweet$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$$Parcelable>()
    {
      @Override
      public Tweet$$Parcelable createFromParcel(Parcel parcel)
      {
        return new Tweet$$Parcelable(Tweet$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public Tweet$$Parcelable[] newArray(int size)
      {
        return new Tweet$$Parcelable[size];
      }
    };
}
