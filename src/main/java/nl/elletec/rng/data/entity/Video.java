package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A video that a paragraph or teaser carries: the player's uuid, where it plays, its thumbnail and
 * its running time ("00:01:30").
 */
public class Video {
    @SerializedName("uuid") protected String _uuid;
    @SerializedName("titel") protected String _title;
    @SerializedName("thumbnail") protected String _thumbUrl;
    @SerializedName("duration") protected String _duration;
    @SerializedName("url") protected String _url;
    @SerializedName("urlAlias") protected String _urlAlias;
    @SerializedName("provider") protected Provider _provider;
    @SerializedName("isLiveStream") protected boolean _liveStream;

    public Video() {
    }

    /** A video known only by its player uuid (found in a paragraph's embed code). */
    public Video(String uuid) {
        _uuid = uuid;
    }

    /** The video of a live stream: the stream's uuid and name, its image as thumbnail and its url alias. */
    public Video(LiveStream liveStream) {
        Stream stream = liveStream.getStream();
        if (stream != null) {
            _uuid = stream.getUuid();
            _title = stream.getName();
        }
        Image image = liveStream.getImage();
        if (image != null) {
            _thumbUrl = image.getImageUrl();
        }
        _urlAlias = liveStream.getUrlAlias();
        _liveStream = true;
    }

    public String getUuid() { return _uuid; }

    public String getTitle() { return _title; }

    public String getThumbUrl() { return _thumbUrl; }

    public String getThumbnail() { return _thumbUrl; }

    public String getDuration() { return _duration; }

    public String getUrl() { return _url; }

    public String getUrlAlias() { return _urlAlias; }

    /** Videos without a provider play in the app's own player. */
    public Provider getProvider() { return _provider == null ? Provider.RALLERIO : _provider; }

    public boolean isLiveStream() { return _liveStream; }
}
