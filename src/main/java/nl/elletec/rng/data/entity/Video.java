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
