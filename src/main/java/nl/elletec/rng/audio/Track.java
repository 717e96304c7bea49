/*
 * Holds one track's id, title, audio file URL and image URL, fixed when it is built, plus a
 * next-track URL that can be set afterwards.
 */
package nl.elletec.rng.audio;

public class Track {
  private final int _id;
  private final String _title;
  private final String _audioFileUrl;
  private final String _imageUrl;
  /**
   * Not set by the constructor, so it is null until setNextTrackUrl runs.
   */
  private String _nextTrackUrl;

  public Track(int id, String title, String fileUrl, String imageUrl) {
    _id = id;
    _title = title;
    _audioFileUrl = fileUrl;
    _imageUrl = imageUrl;
  }

  public int getId() {
    return _id;
  }

  public String getTitle() {
    return _title;
  }

  public String getAudioFileUrl() {
    return _audioFileUrl;
  }

  public String getImageUrl() {
    return _imageUrl;
  }

  public String getNextTrackUrl() {
    return _nextTrackUrl;
  }

  public void setNextTrackUrl(final String nextTrackUrl) {
    _nextTrackUrl = nextTrackUrl;
  }
}
