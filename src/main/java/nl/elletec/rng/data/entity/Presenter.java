/*
 * Holds a presenter's data as filled by Gson from JSON keys such as id, title, beschrijving,
 * afbeelding, kruimelpad and followChannel. It also refers to Advertising, FollowChannel and a
 * list of SectionChild crumbs. Presenter$$Parcelable sets the protected fields directly when
 * unparceling. The getters return the field values as stored, so missing JSON keys show up as
 * null, or as 0 for the id.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Presenter
{
    @SerializedName("id")
    protected int _id;

    @SerializedName("title")
    protected String _title;

    @SerializedName("beschrijving")
    protected String _description;

    @SerializedName("type")
    protected String _type;

    @SerializedName("afbeelding")
    protected String _imageUrl;

    @SerializedName("twitterUsername")
    protected String _twitterUsername;

    @SerializedName("url")
    protected String _url;

    @SerializedName("advertising")
    protected Advertising _advertising;

    /**
     * getCrumbs returns this list itself, so a caller that changes it changes this Presenter too;
     * it is null when the key is absent.
     */
    @SerializedName("kruimelpad")
    protected List<SectionChild> _crumbs;

    /**
     * This object is parceled by its own wrapper with shared identities, so several presenters can
     * end up holding one instance.
     */
    @SerializedName("followChannel")
    protected FollowChannel _followChannel;

    public Advertising getAdvertising()
    {
        return _advertising;
    }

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
