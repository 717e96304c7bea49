/*
 * Wraps a TabLinkToSection in a Parcelable so it can go into an Android Parcel and come back out.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to
 * the static write and read, which take the collection as a parameter. Each object is prefixed by
 * an int identity. read must consume the fields in exactly the order write emits them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabLinkToSection$$Parcelable
    implements Parcelable, ParcelWrapper<TabLinkToSection>
{
    private TabLinkToSection tabLinkToSection$$0;

    public TabLinkToSection$$Parcelable(TabLinkToSection section)
    {
      this.tabLinkToSection$$0 = section;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public TabLinkToSection getParcel()
    {
      return this.tabLinkToSection$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      write(this.tabLinkToSection$$0, parcel, flags, new IdentityCollection());
    }

    public static TabLinkToSection read(Parcel parcel, IdentityCollection identityMap)
    {
      int identity = parcel.readInt();
      // An instance that was already read is shared instead of read again
      if (identityMap.containsKey(identity))
      {
        // A key still marked reserved counts as an instance loop, so reading stops with an
        // exception instead of returning a half-filled object.
        if (identityMap.isReserved(identity)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TabLinkToSection)identityMap.get(identity);
      }
      // The new object is registered under a reserved key before its fields are read. It is stored
      // under the identity from the stream only at the end, once complete.
      int reservedIdentity = identityMap.reserve();
      TabLinkToSection section = new TabLinkToSection();
      identityMap.put(reservedIdentity, section);
      section._name = parcel.readString();
      // Booleans travel as ints: write stores 1 for true and 0 for false, and any value other than
      // 1 reads back as false.
      section._active = (1 == parcel.readInt());
      section._url = parcel.readString();
      identityMap.put(identity, section);
      return section;
    }

    public static void write(TabLinkToSection section, Parcel parcel, int flags, IdentityCollection identityMap)
    {
      // getKey returns -1 for an object not yet written with this collection. When the same
      // instance appears again, only its existing key is written, and read returns the shared
      // object for that key.
      int identity = identityMap.getKey(section);
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      // put assigns a new key, which goes out first so read can register the object under it. Then
      // come name, active and url, the same order read uses.
      parcel.writeInt(identityMap.put(section));
      parcel.writeString(section._name);
      parcel.writeInt(section._active ? 1 : 0);
      parcel.writeString(section._url);
    }

    public static final Parcelable.Creator<TabLinkToSection$$Parcelable> CREATOR = new Parcelable.Creator<TabLinkToSection$$Parcelable>()
    {
      @Override
      public TabLinkToSection$$Parcelable createFromParcel(Parcel parcel)
      {
        return new TabLinkToSection$$Parcelable(TabLinkToSection$$Parcelable.read(parcel, new IdentityCollection()));
      }

      @Override
      public TabLinkToSection$$Parcelable[] newArray(int size)
      {
        return new TabLinkToSection$$Parcelable[size];
      }
    };
}
