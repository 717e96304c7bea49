/*
 * Holds a link to a bundle of section items as read by Gson: the item list plus single next,
 * newest and previous items. The bundle type is read from the JSON key bundelType as spelled
 * there. Getters return fields as stored, so a missing items key gives null rather than an empty
 * list.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkToBundle
{
  @SerializedName("id") protected int _id;
  @SerializedName("name") protected String _name;
  @SerializedName("url") protected String _url;
  @SerializedName("items") protected List<BaseSectionItem> _items;
  @SerializedName("bundelType") protected BundleType _bundleType;
  @SerializedName("next") protected BaseSectionItem _next;
  @SerializedName("newest") protected BaseSectionItem _newest;
  @SerializedName("previous") protected BaseSectionItem _previous;

  public BundleType getBundleType()
  {
    return  _bundleType;
  }

  public int getId()
  {
    return _id;
  }

  public List<BaseSectionItem> getItems()
  {
    return _items;
  }

  public String getName()
  {
    return _name;
  }

  public BaseSectionItem getNewest()
  {
    return _newest;
  }

  public String getUrl()
  {
    return _url;
  }
}
