package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ew.a_2;
import ew.e_2;
import ew.f_2;

public class InstagramResponse$$Parcelable
    implements Parcelable, e_2<InstagramResponse>
{

  private InstagramResponse wrappedResponse;

  public InstagramResponse$$Parcelable(InstagramResponse InstagramResponse)
  {
    this.wrappedResponse = InstagramResponse;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final static Creator<InstagramResponse$$Parcelable> CREATOR = new Creator<InstagramResponse$$Parcelable>()
  {

    @Override
    public InstagramResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      // A fresh a_2 per top-level read pairs with the fresh one in writeToParcel.
      return new InstagramResponse$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public InstagramResponse$$Parcelable[] newArray(int size)
    {
      return new InstagramResponse$$Parcelable[size];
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
    write(wrappedResponse, parcel, flags, new a_2());
  }

  public static void write(InstagramResponse InstagramResponse, Parcel parcel, int flags, a_2 identityMap)
  {
    int identity = identityMap.c(InstagramResponse);
    // An id other than -1 is written alone, and none of the fields follow it.
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      parcel.writeInt(identityMap.e(InstagramResponse));
      // Keep this order: html, author id, title, thumbnail URL, width, height, author name. read
      // must mirror it, and a mismatch is not detected and silently corrupts later fields.
      parcel.writeString(InstagramResponse._html);
      parcel.writeInt(InstagramResponse._authorId);
      parcel.writeString(InstagramResponse._title);
      parcel.writeString(InstagramResponse._thumbnailUrl);
      parcel.writeFloat(InstagramResponse._thumbnailWidth);
      parcel.writeFloat(InstagramResponse._thumbnailHeight);
      parcel.writeString(InstagramResponse._authorName);
    }
  }

  @SuppressWarnings("unchecked")
  public static InstagramResponse read(Parcel parcel, a_2 identityMap)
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
      InstagramResponse instance = new InstagramResponse();
      // The instance is handed to identityMap before any field is read.
      identityMap.f(assignedId, instance);
      instance._html = parcel.readString();
      instance._authorId = parcel.readInt();
      instance._title = parcel.readString();
      instance._thumbnailUrl = parcel.readString();
      instance._thumbnailWidth = parcel.readFloat();
      instance._thumbnailHeight = parcel.readFloat();
      instance._authorName = parcel.readString();
      _object = instance;
      identityMap.f(id, instance);
    }
    return (InstagramResponse) _object;
  }

  @Override
  public InstagramResponse getParcel()
  {
    return wrappedResponse;
  }

}
