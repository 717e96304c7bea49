/*
 * Holds an Instagram embed response parsed by Gson: HTML, title, author name and id, and the
 * thumbnail URL and size. The JSON keys width and height fill the thumbnail dimensions. Getters
 * return the fields unchanged, which is null or 0 when a key is absent.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class InstagramResponse
{
  @SerializedName("html") protected String _html;
  @SerializedName("authorId") protected int _authorId;
  @SerializedName("title") protected String _title;
  @SerializedName("thumbnail_url") protected String _thumbnailUrl;
  @SerializedName("width") protected float _thumbnailWidth;
  @SerializedName("height") protected float _thumbnailHeight;
  @SerializedName("author_name") protected String _authorName;

  public int getAuthorId()
  {
    return _authorId;
  }

  public String getAuthorName()
  {
    return _authorName;
  }

  public String getHtml()
  {
    return _html;
  }

  public float getThumbnailHeight()
  {
    return _thumbnailHeight;
  }

  public String getThumbnailUrl()
  {
    return _thumbnailUrl;
  }

  public float getThumbnailWidth()
  {
    return _thumbnailWidth;
  }

  public String getTitle()
  {
    return _title;
  }
}
