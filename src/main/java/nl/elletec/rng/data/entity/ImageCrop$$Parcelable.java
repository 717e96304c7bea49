package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

public class ImageCrop$$Parcelable
    implements Parcelable, e_2<ImageCrop>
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
      return new ImageCrop$$Parcelable(read(parcel, new a_2()));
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
    write(wrappedCrop, parcel, flags, new a_2());
  }

  public static void write(ImageCrop ImageCrop, Parcel parcel, int flags, a_2 identityMap)
  {
    int identity = identityMap.c(ImageCrop);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.e(ImageCrop));
      // The enum travels by name(). Reordering CropType is harmless, but renaming a constant
      // breaks reading a parcel written under the old name.
      parcel.writeString((ImageCrop._type == null) ? null : ImageCrop._type.name());
      parcel.writeString(ImageCrop._url);
      // Width and height follow the two strings, and read takes them back in this same order.
      parcel.writeFloat(ImageCrop._width);
      parcel.writeFloat(ImageCrop._height);
    }
  }

  @SuppressWarnings("unchecked")
  public static ImageCrop read(Parcel parcel, a_2 identityMap)
  {
    int id = parcel.readInt();
    Object _object;
    if (identityMap.a(id))
    {
      if (identityMap.d(id))
      {
        throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      _object = identityMap.b(id);
    }
    else
    {
      int assignedId = identityMap.g();
      ImageCrop instance = new ImageCrop();
      // The instance reaches identityMap before its fields are read, as in the other read methods.
      identityMap.f(assignedId, instance);
      CropType _type;
      String _type_name = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException for a name CropType no longer has. A null
      // name gives a null type.
      _type = ((_type_name == null) ? null : Enum.valueOf(CropType.class, _type_name));
      instance._type = _type;
      instance._url = parcel.readString();
      instance._width = parcel.readFloat();
      instance._height = parcel.readFloat();
      _object = instance;
      identityMap.f(id, instance);
    }
    return (ImageCrop) _object;
  }

  @Override
  public ImageCrop getParcel()
  {
    return wrappedCrop;
  }

}
