package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

/**
 * Wraps a TabLinkToSection so it can go into a Parcel. Read and write must handle the fields in
 * the same order.
 */
public class TabLinkToSection$$Parcelable
    implements Parcelable, e_2<TabLinkToSection>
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
      write(this.tabLinkToSection$$0, parcel, flags, new a_2());
    }

    /**
     * After the identity int, this reads name, then the active flag, then url. That is the order
     * write stores them.
     */
    public static TabLinkToSection read(Parcel parcel, a_2 identityMap)
    {
      int identity = parcel.readInt();
      // An instance that was already read is shared instead of read again
      if (identityMap.a(identity))
      {
        if (identityMap.d(identity)) {
          throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (TabLinkToSection)identityMap.b(identity);
      }
      int reservedIdentity = identityMap.g();
      TabLinkToSection section = new TabLinkToSection();
      identityMap.f(reservedIdentity, section);
      section._name = parcel.readString();
      // The flag travels as an int. Only 1 reads back as true; any other value reads as false.
      section._active = (1 == parcel.readInt());
      section._url = parcel.readString();
      identityMap.f(identity, section);
      return section;
    }

    public static void write(TabLinkToSection section, Parcel parcel, int flags, a_2 identityMap)
    {
      int identity = identityMap.c(section);
      // When this returns anything other than -1, only that int is written and no fields follow.
      if (identity != -1)
      {
        parcel.writeInt(identity);
        return;
      }
      // The fields come after the identity in the order read expects. Changing only one side
      // misreads every value that follows.
      parcel.writeInt(identityMap.e(section));
      parcel.writeString(section._name);
      parcel.writeInt(section._active ? 1 : 0);
      parcel.writeString(section._url);
    }

    public static final Parcelable.Creator<TabLinkToSection$$Parcelable> CREATOR = new Parcelable.Creator<TabLinkToSection$$Parcelable>()
    {
      @Override
      public TabLinkToSection$$Parcelable createFromParcel(Parcel parcel)
      {
        return new TabLinkToSection$$Parcelable(TabLinkToSection$$Parcelable.read(parcel, new a_2()));
      }

      @Override
      public TabLinkToSection$$Parcelable[] newArray(int size)
      {
        return new TabLinkToSection$$Parcelable[size];
      }
    };
}
