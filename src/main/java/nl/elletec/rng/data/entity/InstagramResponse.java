package nl.elletec.rng.data.entity;

import hm.c_2;

public class InstagramResponse
{
  @c_2("html") protected String _html;
  /**
   * Until set, the primitive fields hold 0, so a zero author id or thumbnail size may simply mean
   * not set.
   */
  @c_2("authorId") protected int _authorId;
  @c_2("title") protected String _title;
  @c_2("thumbnail_url") protected String _thumbnailUrl;
  @c_2("width") protected float _thumbnailWidth;
  @c_2("height") protected float _thumbnailHeight;
  @c_2("author_name") protected String _authorName;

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
