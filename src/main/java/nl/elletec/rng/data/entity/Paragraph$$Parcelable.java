/*
 * Flattens a Paragraph into an Android Parcel and rebuilds it for the Parceler library, and the
 * read order must mirror the write order field for field. Both directions share an
 * IdentityCollection, so an object reached twice in one graph is stored once and referenced
 * afterwards by its integer key. Nested entities are handed to their own wrapper's static write
 * and read with the same map and flags. Enums travel as their name() strings, booleans as 1 or 0,
 * and string lists as a count followed by the items, where -1 means null.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

import nl.elletec.rng.data.entity.dni.DataVisualisation$$Parcelable;

/**
 * Holds one Paragraph so Android can pass it through Parcelable APIs, and getParcel hands the same
 * instance back.
 */
public class Paragraph$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.Paragraph>
{
  private nl.elletec.rng.data.entity.Paragraph paragraph;

  public Paragraph$$Parcelable(nl.elletec.rng.data.entity.Paragraph paragraph)
  {
    this.paragraph = paragraph;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a fresh identity map, so keys are only meaningful within this
    // one parcel.
    write(paragraph, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key when the paragraph was already written in this pass. Otherwise it writes a
   * new key and then every field, so a paragraph referenced twice appears in full once.
   */
  public static void write(nl.elletec.rng.data.entity.Paragraph paragraph, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey yields -1 for an object not yet seen; any other value is its earlier key.
    int identity = identityMap.getKey(paragraph);
    if (identity != -1)
      parcel.writeInt(identity);
    else
    {
      // The new key goes before the fields because read uses that leading int to choose between a
      // cached instance and a fresh one.
      parcel.writeInt(identityMap.put(paragraph));
      Block$$Parcelable.write(paragraph._xhtmlBlock, parcel, flags, identityMap);
      Tweet$$Parcelable.write(paragraph._tweet, parcel, flags, identityMap);
      parcel.writeString(paragraph._template);
      parcel.writeString(paragraph._prosText);
      Image$$Parcelable.write(paragraph._image, parcel, flags, identityMap);
      BaseSectionItem$$Parcelable.write(paragraph._pollItem, parcel, flags, identityMap);
      // Null enums are written as a null string, and read turns that back into null rather than
      // calling valueOf.
      parcel.writeString(paragraph._orientation == null ? null : paragraph._orientation.name());
      DataVisualisation$$Parcelable.write(paragraph._dataVisualisation, parcel, flags, identityMap);
      parcel.writeString(paragraph._subtext);
      ReusableBlock$$Parcelable.write(paragraph._reusableBlock, parcel, flags, identityMap);
      parcel.writeString(paragraph._style == null ? null : paragraph._style.name());
      parcel.writeString(paragraph._lead);
      parcel.writeString(paragraph._youtubeId);
      parcel.writeString(paragraph._ratingValue);
      parcel.writeString(paragraph._url);
      parcel.writeString(paragraph._chapeau);
      // Booleans become 1 or 0; read treats only exactly 1 as true.
      parcel.writeInt(paragraph._isAdLoaded ? 1 : 0);
      parcel.writeString(paragraph._thumbnail);
      parcel.writeString(paragraph._consText);
      parcel.writeString(paragraph._type == null ? null : paragraph._type.name());
      // A null list is written as -1 and an empty list as 0, so read can restore both. For
      // example, ["a","b"] writes 2, "a", "b".
      if (paragraph._pros == null)
        parcel.writeInt(-1);
      else
      {
        parcel.writeInt(paragraph._pros.size());
        for (java.lang.String pro : paragraph._pros)
          parcel.writeString(pro);
      }

      parcel.writeString(paragraph._imagePosition == null ? null : paragraph._imagePosition.name());
      LiveStream$$Parcelable.write(paragraph._livestream, parcel, flags, identityMap);
      Video$$Parcelable.write(paragraph._video, parcel, flags, identityMap);
      parcel.writeString(paragraph._link);
      parcel.writeString(paragraph._ratingText);
      parcel.writeString(paragraph._titel);
      if (paragraph._cons == null)

        parcel.writeInt(-1);

      else
      {
        parcel.writeInt(paragraph._cons.size());
        for (java.lang.String con : paragraph._cons)
          parcel.writeString(con);

      }

      parcel.writeInt(paragraph._isPremium ? 1 : 0);
      Slideshow$$Parcelable.write(paragraph._slideshow, parcel, flags, identityMap);
      parcel.writeString(paragraph._text);
      Timeline$$Parcelable.write(paragraph._timeline, parcel, flags, identityMap);
    }
  }

  @Override
  public nl.elletec.rng.data.entity.Paragraph getParcel()
  {
    return paragraph;
  }

  /**
   * Reads the leading key first. A key that is already filled returns the shared instance, and a
   * key that is only reserved means the paragraph is still being built higher up the call stack,
   * which is reported as a loop. Otherwise a new Paragraph is filled in exactly the write order.
   */
  public static nl.elletec.rng.data.entity.Paragraph read(Parcel parcel, IdentityCollection identityMap)
  {
    ArrayList<java.lang.String> pros;
    ArrayList<java.lang.String> cons;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (nl.elletec.rng.data.entity.Paragraph)identityMap.get(identity);
    else
    {
      // The empty paragraph is registered under a reservation before its fields are read, so
      // nested objects that refer back to it resolve to this instance.
      int reservation = identityMap.reserve();
      nl.elletec.rng.data.entity.Paragraph paragraph = new nl.elletec.rng.data.entity.Paragraph();
      identityMap.put(reservation, paragraph);
      paragraph._xhtmlBlock = Block$$Parcelable.read(parcel, identityMap);
      paragraph._tweet = Tweet$$Parcelable.read(parcel, identityMap);
      paragraph._template = parcel.readString();
      paragraph._prosText = parcel.readString();
      paragraph._image = Image$$Parcelable.read(parcel, identityMap);
      paragraph._pollItem = BaseSectionItem$$Parcelable.read(parcel, identityMap);
      java.lang.String orientationName = parcel.readString();
      // Enum.valueOf throws on a name the current enum lacks, so a parcel whose constant names
      // differ from this enum will not read back.
      paragraph._orientation = orientationName == null ? null : (CropType)Enum.valueOf(CropType.class, orientationName);
      paragraph._dataVisualisation = DataVisualisation$$Parcelable.read(parcel, identityMap);
      paragraph._subtext = parcel.readString();
      paragraph._reusableBlock = ReusableBlock$$Parcelable.read(parcel, identityMap);
      java.lang.String styleName = parcel.readString();
      paragraph._style = styleName == null ? null : (nl.elletec.rng.data.entity.Paragraph.Style)Enum.valueOf(nl.elletec.rng.data.entity.Paragraph.Style.class, styleName);
      paragraph._lead = parcel.readString();
      paragraph._youtubeId = parcel.readString();
      paragraph._ratingValue = parcel.readString();
      paragraph._url = parcel.readString();
      paragraph._chapeau = parcel.readString();
      paragraph._isAdLoaded = parcel.readInt() == 1;
      paragraph._thumbnail = parcel.readString();
      paragraph._consText = parcel.readString();
      java.lang.String typeName = parcel.readString();
      paragraph._type = typeName == null ? null : (nl.elletec.rng.data.entity.Paragraph.ElementType)Enum.valueOf(nl.elletec.rng.data.entity.Paragraph.ElementType.class, typeName);
      int prosSize = parcel.readInt();
      // Any negative count, such as the -1 for null, restores a null list; 0 restores an empty
      // one.
      if (prosSize < 0)
        pros = null;
      else
      {
        pros = new ArrayList<java.lang.String>(prosSize);
        for (int i = 0; i < prosSize; i++)
          pros.add(parcel.readString());
      }
      paragraph._pros = pros;
      java.lang.String imagePositionName = parcel.readString();
      paragraph._imagePosition = imagePositionName == null ? null : (nl.elletec.rng.data.entity.ImagePosition)Enum.valueOf(nl.elletec.rng.data.entity.ImagePosition.class, imagePositionName);
      paragraph._livestream = LiveStream$$Parcelable.read(parcel, identityMap);
      paragraph._video = Video$$Parcelable.read(parcel, identityMap);
      paragraph._link = parcel.readString();
      paragraph._ratingText = parcel.readString();
      paragraph._titel = parcel.readString();
      int consSize = parcel.readInt();
      if (consSize < 0)
        cons = null;
      else
      {
        cons = new ArrayList<java.lang.String>(consSize);
        for (int i = 0; i < consSize; i++)
          cons.add(parcel.readString());
      }
      paragraph._cons = cons;
      paragraph._isPremium = parcel.readInt() == 1;
      paragraph._slideshow = Slideshow$$Parcelable.read(parcel, identityMap);
      paragraph._text = parcel.readString();
      paragraph._timeline = Timeline$$Parcelable.read(parcel, identityMap);
      // Stores the finished paragraph under the key that was read, so later references to that key
      // in the same parcel return it.
      identityMap.put(identity, paragraph);
      return paragraph;
    }
  }

  public static final Parcelable.Creator<Paragraph$$Parcelable> CREATOR = new Parcelable.Creator<Paragraph$$Parcelable>()
  {
    @Override
    public Paragraph$$Parcelable createFromParcel(Parcel parcel)
    {
      // Android calls this to rebuild the wrapper, again with a map scoped to this one parcel.
      return new Paragraph$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Paragraph$$Parcelable[] newArray(int size)
    {
      return new Paragraph$$Parcelable[size];
    }
  };
}
