/*
 * Parcels an ImageCrop the same way as the other wrappers here. It writes an int id, then, for a
 * first occurrence only, the crop type's enum name, URL, width and height. Image$$Parcelable calls
 * the static write and read for each crop with the image's IdentityCollection, so a crop reached
 * twice stays one object after a round trip. read must take the fields in the order write puts
 * them.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageCrop$$Parcelable
    implements Parcelable, ParcelWrapper<ImageCrop>
{

  private ImageCrop wrappedCrop;

  public ImageCrop$$Parcelable(ImageCrop ImageCrop)
  {
    this.wrappedCrop = ImageCrop;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<ImageCrop$$Parcelable> CREATOR = new Creator<ImageCrop$$Parcelable>()
  {

    @Override
    public ImageCrop$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ImageCrop$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageCrop$$Parcelable[] newArray(int size)
    {
      return new ImageCrop$$Parcelable[size];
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
    write(wrappedCrop, parcel, flags, new IdentityCollection());
  }

  public static void write(ImageCrop ImageCrop, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(ImageCrop);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.put(ImageCrop));
      // The enum travels as its name string, with null staying null, so the parcel does not depend
      // on ordinal order.
      parcel.writeString((ImageCrop._type == null) ? null : ImageCrop._type.name());
      parcel.writeString(ImageCrop._url);
      parcel.writeFloat(ImageCrop._width);
      parcel.writeFloat(ImageCrop._height);
    }
  }

  @SuppressWarnings("unchecked")
  public static ImageCrop read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.containsKey(id))
    {
      if (identityMap.isReserved(id))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.get(id);
    }
    else
    {
      int assignedId = identityMap.reserve();
      ImageCrop instance = new ImageCrop();
      // Registering the instance before reading its fields keeps its id resolvable for any later
      // record that repeats it.
      identityMap.put(assignedId, instance);
      CropType _type;
      String _type_name = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException if the name matches no CropType constant, for
      // example after a constant is renamed between write and read.
      _type = ((_type_name == null) ? null : Enum.valueOf(CropType.class, _type_name));
      instance._type = _type;
      instance._url = parcel.readString();
      instance._width = parcel.readFloat();
      instance._height = parcel.readFloat();
      _object = instance;
      identityMap.put(id, instance);
    }
    return (ImageCrop) _object;
  }

  @Override
  public ImageCrop getParcel()
  {
    return wrappedCrop;
  }

}
