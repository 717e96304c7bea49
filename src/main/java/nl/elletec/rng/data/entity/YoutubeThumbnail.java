package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * getUrl returns the stored string as is; it is null when the field was never set.
 */
public class YoutubeThumbnail {

  @c_2("url")
  protected String _url;

  public String getUrl() {
    return _url;
  }

}
