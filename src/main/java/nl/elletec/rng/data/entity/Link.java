/*
 * Holds a link's text and URL with optional metadata. Gson fills it through the no-argument
 * constructor, while the two-argument one leaves metadata null until setMetadata is called.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Link
{
  @SerializedName("metadata") protected EntityMetadata _metadata;
  @SerializedName("text") protected String _text;
  @SerializedName("url") protected String _url;

  public Link()
  {
  }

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
