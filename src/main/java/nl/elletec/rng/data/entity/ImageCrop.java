package nl.elletec.rng.data.entity;

import hm.c_2;

public class ImageCrop
{
  @c_2("type") protected CropType _type;
  @c_2("path") protected String _url;
  @c_2("width") protected float _width;
  /**
   * Width and height are raw floats. Image divides width by height for its aspect ratio.
   */
  @c_2("height") protected float _height;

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
