package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<Image>
{

  private Image wrappedImage;

  public Image$$Parcelable(Image Image)
  {
    this.wrappedImage = Image;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<Image$$Parcelable> CREATOR = new Creator<Image$$Parcelable>()
  {

    @Override
    public Image$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level read starts with a fresh IdentityCollection, as writeToParcel does, so ids only hold
      // within this one parcel entry.
      return new Image$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Image$$Parcelable[] newArray(int size)
    {
      return new Image$$Parcelable[size];
    }

  };

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(wrappedImage, parcel, flags, new IdentityCollection());
  }

  public static void write(Image Image, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an object not yet written with this map; any other value means only
    // that id needs to go into the parcel.
    int identity = identityMap.getKey(Image);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // put registers the object and returns its new id, which is written before the fields so
      // read can register the rebuilt instance under the same id.
      parcel.writeInt(identityMap.put(Image));
      if (Image._crops == null)
      {
        // -1 marks a null list so read can tell it apart from an empty one, which writes 0 and no
        // elements.
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(Image._crops.size());
        for (ImageCrop imagecrop : Image._crops)
        {
          ImageCrop$$Parcelable.write(imagecrop, parcel, flags, identityMap);
        }
      }
      parcel.writeString(Image._type);
      parcel.writeString(Image._caption);
      parcel.writeString(Image._searchThumbURL);
      parcel.writeString(Image._imageUrl);
      parcel.writeString(Image._copyright);
    }
  }

  @SuppressWarnings("unchecked")
  public static Image read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.containsKey(id))
    {
      // A reserved id belongs to an instance still being built, so the reference cannot be
      // resolved and reading stops with an exception.
      if (identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.get(id);
    }
    else
    {
      int assignedId = identityMap.reserve();
      Image instance = new Image();
      // The instance goes into the map under a reserved id before its crops are read, and under
      // the parcel's id once its fields are set.
      identityMap.put(assignedId, instance);
      List<ImageCrop> _crops;
      int _crops_size = parcel.readInt();
      // A negative size restores null, while 0 gives an empty list.
      if (_crops_size < 0)
      {
        _crops = null;
      }
      else
      {
        _crops = new ArrayList<ImageCrop>(_crops_size);
        for (int _crops_index = 0; _crops_index < _crops_size; _crops_index++)
        {
          _crops.add(_crops_index, ImageCrop$$Parcelable.read(parcel, identityMap));
        }
      }
      instance._crops = _crops;
      instance._type = parcel.readString();
      instance._caption = parcel.readString();
      instance._searchThumbURL = parcel.readString();
      instance._imageUrl = parcel.readString();
      instance._copyright = parcel.readString();
      _object = instance;
      identityMap.put(id, instance);
    }
    return (Image) _object;
  }

  @Override
  public Image getParcel()
  {
    return wrappedImage;
  }

}
