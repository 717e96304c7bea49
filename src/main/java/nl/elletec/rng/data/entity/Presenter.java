package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

/**
 * Fields are protected so Presenter$$Parcelable assigns them directly. There are no setters.
 */
public class Presenter
{
    @c_2("id")
    protected int _id;

    @c_2("title")
    protected String _title;

    @c_2("beschrijving")
    protected String _description;

    @c_2("type")
    protected String _type;

    @c_2("afbeelding")
    protected String _imageUrl;

    @c_2("twitterUsername")
    protected String _twitterUsername;

    @c_2("url")
    protected String _url;

    @c_2("advertising")
    protected Advertising _advertising;

    @c_2("kruimelpad")
    protected List<SectionChild> _crumbs;

    @c_2("followChannel")
    protected FollowChannel _followChannel;

    public Advertising getAdvertising()
    {
        return _advertising;
    }

    /**
     * Returns the list itself, not a copy, and it may be null. Presenter$$Parcelable keeps null
     * apart from empty.
     */
    public List<SectionChild> getCrumbs()
    {
        return _crumbs;
    }

    public String getDescription()
    {
        return _description;
    }

    public FollowChannel getFollowChannel()
    {
        return _followChannel;
    }

    public int getId()
    {
        return _id;
    }

    public String getImageUrl()
    {
        return _imageUrl;
    }

    public String getTitle()
    {
        return _title;
    }

    public String getTwitterUsername()
    {
        return _twitterUsername;
    }

    public String getType()
    {
        return _type;
    }

    public String getUrl()
    {
        return _url;
    }
}
