package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

public class LinkToBundle
{
  @c_2("id") protected int _id;
  @c_2("name") protected String _name;
  @c_2("url") protected String _url;
  @c_2("items") protected List<BaseSectionItem> _items;
  @c_2("bundelType") protected BundleType _bundleType;
  /**
   * _next and _previous have no getters, yet the Parcelable still carries them.
   */
  @c_2("next") protected BaseSectionItem _next;
  @c_2("newest") protected BaseSectionItem _newest;
  @c_2("previous") protected BaseSectionItem _previous;

  public BundleType getBundleType()
  {
    return  _bundleType;
  }

  public int getId()
  {
    return _id;
  }

  /**
   * May return null. The Parcelable keeps null and empty lists apart.
   */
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
