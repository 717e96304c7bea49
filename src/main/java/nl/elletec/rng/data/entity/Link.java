package nl.elletec.rng.data.entity;

import hm.c_2;

public class Link
{
  @c_2("metadata") protected EntityMetadata _metadata;
  @c_2("text") protected String _text;
  @c_2("url") protected String _url;

  /**
   * Link$$Parcelable.read relies on this constructor before filling the fields.
   */
  public Link()
  {
  }

  /**
   * Metadata stays null until setMetadata is called.
   */
  public Link(String text, String url)
  {
    _text = text;
    _url = url;
  }

  public EntityMetadata getMetadata()
  {
    return _metadata;
  }

  public String getText()
  {
    return _text;
  }

  public String getUrl()
  {
    return _url;
  }

  public void setMetadata(EntityMetadata metadata)
  {
    _metadata = metadata;
  }
}
