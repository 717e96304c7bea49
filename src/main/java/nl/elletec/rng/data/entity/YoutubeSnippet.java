/*
 * Gson-mapped holder for the JSON "thumbnails" object, a map from string keys to YoutubeThumbnail
 * entries.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class YoutubeSnippet {

  @SerializedName("thumbnails")
  protected Map<String, YoutubeThumbnail> _thumbnails;

  public Map<String, YoutubeThumbnail> getThumbnails() {
    return _thumbnails;
  }

}
