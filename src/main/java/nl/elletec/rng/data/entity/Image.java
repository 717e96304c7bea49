/*
 * Holds an image's JSON fields, filled by Gson through the SerializedName keys, and picks a URL or
 * aspect ratio for a requested CropType from its crop list. Both lookups fall back when the crops
 * or the target are missing. The ratio falls back to fixed portrait or landscape values, and the
 * URL to the base image URL.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Image
{
  public static final float FALLBACK_PORTRAIT_RATIO = 0.67f;
  public static final float FALLBACK_LANDSCAPE_RATIO = 1.78f;

  @SerializedName(alternate = "caption", value = "bijschrift") protected String _caption;
  @SerializedName(alternate = "imageUrl", value = "afbeelding") protected String _imageUrl;
  @SerializedName("url") protected String _searchThumbURL;
  @SerializedName("copyright") protected String _copyright;
  @SerializedName("type") protected String _type;
  @SerializedName("crops") protected List<ImageCrop> _crops;

  public String getImageUrl()
  {
    return _imageUrl;
  }

  /**
   * Returns width / height of the first crop whose type equals target; for example, a 1600 by 900
   * crop gives about 1.78. Float division means a zero height gives infinity or NaN rather than an
   * exception. A null target gets the landscape fallback, since only PORTRAIT selects 0.67.
   */
  public float getAspectRatioForOrientation(CropType target)
  {
    if (_crops == null || target == null)
    {
      return CropType.PORTRAIT == target ? FALLBACK_PORTRAIT_RATIO : FALLBACK_LANDSCAPE_RATIO;
    }

    for (ImageCrop crop : _crops)
    {
      if (crop.getType() == target)
      {
        return crop.getWidth() / crop.getHeight();
      }
    }

    return CropType.PORTRAIT == target ? FALLBACK_PORTRAIT_RATIO : FALLBACK_LANDSCAPE_RATIO;
  }

  /**
   * Looks for an exact crop type first, then for SQUARE_MEDIUM tries BLOCK_IMAGE, then uses the
   * base URL. A matching crop's URL is returned even if it is null.
   */
  public String getImageUrl(CropType target)
  {
    if (_crops == null || target == null)
    {
      return _imageUrl;
    }
    for (ImageCrop crop : _crops)
    {
      if (crop.getType() == target)
      {
        return crop.getUrl();
      }
    }

    // if square cropping doesn't exist, fallback to block image
    if (target == CropType.SQUARE_MEDIUM)
    {
      for (ImageCrop crop : _crops)
      {
        if (crop.getType() == CropType.BLOCK_IMAGE)
        {
          return crop.getUrl();
        }
      }
    }

    // fallback to base image
    return _imageUrl;
  }

  public String getCaption()
  {
    return _caption == null ? "" : _caption;
  }

  public String getCopyright()
  {
    return _copyright == null ? "" : _copyright;
  }

  public void setCaption(String caption)
  {
    _caption = caption;
  }

  public void setImage(String imageURL)
  {
    _imageUrl = imageURL;
  }

  public String getUrlInSearch()
  {
    return _searchThumbURL;
  }
}
