/*
 * Gson-mapped author profile with a nested FollowChannel. The fields are protected so that
 * Author$$Parcelable, in this package, can set them when unpacking.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("beschrijving")
    protected String _description;

    @SerializedName("woordenboek")
    protected String _dictionary;

    @SerializedName("followChannel")
    protected FollowChannel _followChannel;

    /**
     * A missing id key leaves the default 0.
     */
    @SerializedName("id")
    protected int _id;

    @SerializedName("afbeelding")
    protected String _imageUrl;

    /**
     * Gson accepts naam, name or title for this field. If more than one is present, the last one
     * in the JSON wins.
     */
    @SerializedName(value = "naam", alternate = {"name", "title"})
    protected String _name;

    @SerializedName("twitterUsername")
    protected String _twitterUsername;

    @SerializedName("url")
    protected String _url;

    public String getDescription() {
        return _description;
    }

    public String getDictionary() {
        return _dictionary;
    }

    public FollowChannel getFollowChannel() {
        return _followChannel;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public String getName() {
        return _name;
    }

    public String getTwitterUsername() {
        return _twitterUsername;
    }

    public String getUrl() {
        return _url;
    }
}
