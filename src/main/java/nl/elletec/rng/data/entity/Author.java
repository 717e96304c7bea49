package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so Author$$Parcelable can write and assign them directly. _id has no getter
 * here.
 */
public class Author {

    @c_2("beschrijving")
    protected String _description;

    @c_2("woordenboek")
    protected String _dictionary;

    @c_2("followChannel")
    protected FollowChannel _followChannel;

    /**
     * A primitive int, so it is 0 whenever it is never assigned.
     */
    @c_2("id")
    protected int _id;

    @c_2("afbeelding")
    protected String _imageUrl;

    @c_2(value = "naam", alternate = {"name", "title"})
    protected String _name;

    @c_2("twitterUsername")
    protected String _twitterUsername;

    @c_2("url")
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
