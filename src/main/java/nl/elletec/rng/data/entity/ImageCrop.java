/*
 * Holds one crop of an image as read by Gson: its CropType, the URL from the path key, and its
 * width and height as floats. Image compares the type and divides width by height.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class ImageCrop
{
  @SerializedName("type") protected CropType _type;
  @SerializedName("path") protected String _url;
  @SerializedName("width") protected float _width;
  @SerializedName("height") protected float _height;

  public float getHeight()
  {
    return _height;
  }

  public CropType getType()
  {
    return _type;
  }

  public String getUrl()
  {
    return _url;
  }

  public float getWidth()
  {
    return _width;
  }
}
