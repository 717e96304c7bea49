/*
 * Copies a Block into an Android Parcel and rebuilds it from one, one field at a time in a fixed
 * order. write and read must handle the fields in exactly the same sequence, because the parcel
 * carries only bare values with no field names. Both share an IdentityCollection, so a Block
 * reached a second time is written as just its identity key and read back as the same instance.
 * Nested images, slides, links, tabs, ad slots and section items are passed to their own write and
 * read methods with the same identity map.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Block$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.Block>
{

  /**
   * The wrapped Block that writeToParcel serializes and getParcel returns; it is stored as given,
   * null included.
   */
  private nl.elletec.rng.data.entity.Block block$$0;

  public Block$$Parcelable(nl.elletec.rng.data.entity.Block block$$2)
  {
    block$$0 = block$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    // A fresh IdentityCollection is used for each top-level write, so identity keys only hold
    // meaning within this one parcel.
    write(block$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(nl.elletec.rng.data.entity.Block block$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
  {
    // getKey gives -1 for a block not seen yet in this write; otherwise only the earlier key is
    // written, so shared or cyclic references do not recurse forever.
    int identity$$0 = identityMap$$0.getKey(block$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    }
    else
    {
      // The new key from put is written before any field, so read can tell a first occurrence from
      // a repeat reference.
      parcel$$1.writeInt(identityMap$$0.put(block$$1));
      // Each list is written as a count followed by its elements, with -1 for null; read turns -1
      // into null and 0 into an empty list, so the two stay distinct.
      if (block$$1._ladder == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(block$$1._ladder.size());
        for (nl.elletec.rng.data.entity.BaseSectionItem baseSectionItem$$0 : block$$1._ladder)
        {
          nl.elletec.rng.data.entity.BaseSectionItem$$Parcelable.write(baseSectionItem$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }

      parcel$$1.writeString(block$$1._html);
      parcel$$1.writeString(block$$1._subText);
      nl.elletec.rng.data.entity.Block.Template template = block$$1._template;
      // Enums travel by constant name and null by a null string; read rebuilds them with
      // Enum.valueOf, which throws if the name is not a constant of the enum.
      parcel$$1.writeString(template == null ? null : template.name());
      if (block$$1._adSlots == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(block$$1._adSlots.size());
        for (nl.elletec.rng.data.entity.AdSlot adSlot$$0 : block$$1._adSlots)
        {
          nl.elletec.rng.data.entity.AdSlot$$Parcelable.write(adSlot$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }

      parcel$$1.writeString(block$$1._color);
      nl.elletec.rng.data.entity.Block.Type type = block$$1._type;
      parcel$$1.writeString(type == null ? null : type.name());
      parcel$$1.writeString(block$$1._analyticsTitle);
      parcel$$1.writeString(block$$1._title);
      // Nested objects are written through their own write methods with the same identity map, so
      // an instance shared across fields stays shared after reading.
      nl.elletec.rng.data.entity.Image$$Parcelable.write(block$$1._image, parcel$$1, flags$$0, identityMap$$0);
      if (block$$1._tabs == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(block$$1._tabs.size());
        for (nl.elletec.rng.data.entity.TabWithArticles tabWithArticles$$0 : block$$1._tabs)
        {
          nl.elletec.rng.data.entity.TabWithArticles$$Parcelable.write(tabWithArticles$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }

      nl.elletec.rng.data.entity.Slide$$Parcelable.write(block$$1._slide, parcel$$1, flags$$0, identityMap$$0);
      nl.elletec.rng.data.entity.Link$$Parcelable.write(block$$1._link, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(block$$1._backgroundImageUrl);
      if (block$$1._articles == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(block$$1._articles.size());
        for (nl.elletec.rng.data.entity.BaseSectionItem baseSectionItem$$1 : block$$1._articles)
        {
          nl.elletec.rng.data.entity.BaseSectionItem$$Parcelable.write(baseSectionItem$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }

      parcel$$1.writeString(block$$1._id);
      if (block$$1._items == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(block$$1._items.size());
        for (nl.elletec.rng.data.entity.BaseSectionItem baseSectionItem$$2 : block$$1._items)
        {
          nl.elletec.rng.data.entity.BaseSectionItem$$Parcelable.write(baseSectionItem$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }

      // _url is the last value written; the sequence from _ladder through _url must match read
      // field for field, or every later value is read into the wrong field.
      parcel$$1.writeString(block$$1._url);
    }
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public nl.elletec.rng.data.entity.Block getParcel()
  {
    return block$$0;
  }

  public static final Creator<nl.elletec.rng.data.entity.Block$$Parcelable> CREATOR = new Creator<nl.elletec.rng.data.entity.Block$$Parcelable>()
  {
    @Override
    public nl.elletec.rng.data.entity.Block$$Parcelable createFromParcel(android.os.Parcel parcel$$2)
    {
      // Android calls this to rebuild the wrapper; each read starts with its own identity map,
      // matching the fresh map used by writeToParcel.
      return new nl.elletec.rng.data.entity.Block$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public nl.elletec.rng.data.entity.Block$$Parcelable[] newArray(int size)
    {
      return new nl.elletec.rng.data.entity.Block$$Parcelable[size];
    }
  };

  public static nl.elletec.rng.data.entity.Block read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1)
  {
    // The first int is the identity key that write put in front of every Block.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1))
    {
      // A key that is reserved but not yet filled means an instance is still under construction,
      // so deserialization stops with an exception instead of looping.
      if (identityMap$$1.isReserved(identity$$1))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        // A key already filled returns the instance built earlier, so a Block referenced twice
        // comes back as one object.
        return (nl.elletec.rng.data.entity.Block) identityMap$$1.get(identity$$1);
      }
    }
    else
    {
      int reservation$$0 = identityMap$$1.reserve();
      // The Block is created with its no-argument constructor and registered under a reserved key
      // before any field is read.
      nl.elletec.rng.data.entity.Block block$$3 = new nl.elletec.rng.data.entity.Block();
      identityMap$$1.put(reservation$$0, block$$3);
      int size$$0 = parcel$$3.readInt();
      // A negative count stands for a null list; a count of 0 yields an empty ArrayList.
      if (size$$0 < 0)
      {
        block$$3._ladder = null;
      }
      else
      {
        java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem> list$$0 = new java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
        {
          list$$0.add(BaseSectionItem$$Parcelable.read(parcel$$3, identityMap$$1));
        }
        block$$3._ladder = list$$0;
      }
      block$$3._html = parcel$$3.readString();
      block$$3._subText = parcel$$3.readString();
      java.lang.String string$$4 = parcel$$3.readString();
      // A null string leaves _template null, which getTemplate reports as UNDEFINED.
      block$$3._template = string$$4 == null ? null : (nl.elletec.rng.data.entity.Block.Template) Enum.valueOf(nl.elletec.rng.data.entity.Block.Template.class, string$$4);
      int size$$1 = parcel$$3.readInt();
      if (size$$1 < 0)
      {
        block$$3._adSlots = null;
      }
      else
      {
        java.util.ArrayList<nl.elletec.rng.data.entity.AdSlot> list$$1 = new java.util.ArrayList<nl.elletec.rng.data.entity.AdSlot>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++)
        {
          list$$1.add(AdSlot$$Parcelable.read(parcel$$3, identityMap$$1));
        }
        block$$3._adSlots = list$$1;
      }
      block$$3._color = parcel$$3.readString();
      java.lang.String string$$5 = parcel$$3.readString();
      block$$3._type = string$$5 == null ? null : (nl.elletec.rng.data.entity.Block.Type) Enum.valueOf(nl.elletec.rng.data.entity.Block.Type.class, string$$5);
      block$$3._analyticsTitle = parcel$$3.readString();
      block$$3._title = parcel$$3.readString();
      // Nested reads use the same identity map, so their repeat keys resolve to instances created
      // earlier in this parcel.
      block$$3._image = nl.elletec.rng.data.entity.Image$$Parcelable.read(parcel$$3, identityMap$$1);
      int size$$2 = parcel$$3.readInt();
      if (size$$2 < 0)
      {
        block$$3._tabs = null;
      }
      else
      {
        java.util.ArrayList<nl.elletec.rng.data.entity.TabWithArticles> list$$2 = new java.util.ArrayList<nl.elletec.rng.data.entity.TabWithArticles>(size$$2);
        for (int i$$2 = 0; i$$2 < size$$2; i$$2++)
        {
          list$$2.add(TabWithArticles$$Parcelable.read(parcel$$3, identityMap$$1));
        }
        block$$3._tabs = list$$2;
      }
      block$$3._slide = nl.elletec.rng.data.entity.Slide$$Parcelable.read(parcel$$3, identityMap$$1);
      block$$3._link = nl.elletec.rng.data.entity.Link$$Parcelable.read(parcel$$3, identityMap$$1);
      block$$3._backgroundImageUrl = parcel$$3.readString();
      int size$$3 = parcel$$3.readInt();
      if (size$$3 < 0)
      {
        block$$3._articles = null;
      }
      else
      {
        java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem> list$$3 = new java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem>(size$$3);
        for (int i$$3 = 0; i$$3 < size$$3; i$$3++)
        {
          list$$3.add(BaseSectionItem$$Parcelable.read(parcel$$3, identityMap$$1));
        }
        block$$3._articles = list$$3;
      }
      block$$3._id = parcel$$3.readString();
      int size$$4 = parcel$$3.readInt();
      if (size$$4 < 0)
      {
        block$$3._items = null;
      }
      else
      {
        java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem> list$$4 = new java.util.ArrayList<nl.elletec.rng.data.entity.BaseSectionItem>(size$$4);
        for (int i$$4 = 0; i$$4 < size$$4; i$$4++)
        {
          list$$4.add(BaseSectionItem$$Parcelable.read(parcel$$3, identityMap$$1));
        }
        block$$3._items = list$$4;
      }
      block$$3._url = parcel$$3.readString();
      // Registers the finished Block under the key read from the parcel, so any later reference
      // carrying that key returns this same instance.
      identityMap$$1.put(identity$$1, block$$3);
      return block$$3;
    }
  }

}
