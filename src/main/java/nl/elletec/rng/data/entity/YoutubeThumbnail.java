/*
 * Gson-mapped thumbnail holding the JSON "url" string, null when the key is absent.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class YoutubeThumbnail {

  @SerializedName("url")
  protected String _url;

  public String getUrl() {
    return _url;
  }

}
