package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.Map;

/**
 * getThumbnails returns the field itself, so callers share this map, and it is null unless set.
 */
public class YoutubeSnippet {

  @c_2("thumbnails")
  protected Map<String, YoutubeThumbnail> _thumbnails;

  public Map<String, YoutubeThumbnail> getThumbnails() {
    return _thumbnails;
  }

}
