/*
 * Holds one queue entry, a title, a URL and optional EntityMetadata, either filled by Gson or
 * built with the three-argument constructor. The getters for bundle, type and title give fixed
 * fallbacks when a value is null. getMetadata and getUrl return the stored value as it is.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for an entity that is in a queue.
 */
public class QueueEntity
{
    @SerializedName("title")
    protected String _title;

    @SerializedName("url")
    protected String _url;

    @SerializedName("metadata")
    protected EntityMetadata _metadata;

    public QueueEntity()
    {
        // Needed for Parcel generation.
    }

    /**
     * Parameters come as url, title, metadata, which is not the order the fields are declared in.
     */
    public QueueEntity(String url, String title, EntityMetadata metadata)
    {
        super();

        _url = url;
        _title = title;
        _metadata = metadata;
    }

    public EntityMetadata.Bundle getBundle()
    {
        // With no metadata the bundle falls back to SECTIONS; otherwise it comes from the
        // metadata.
        return _metadata == null ? EntityMetadata.Bundle.SECTIONS : _metadata.getEntityBundle();
    }

    public EntityMetadata getMetadata()
    {
        return _metadata;
    }

    public String getTitle()
    {
        // A null title comes back as an empty string, so callers get a String without checking for
        // null.
        return _title == null ? "" : _title;
    }

    public EntityMetadata.Type getType()
    {
        // With no metadata the type falls back to CUSTOM_ROUTE.
        return _metadata == null ? EntityMetadata.Type.CUSTOM_ROUTE : _metadata.getEntityType();
    }

    public String getUrl()
    {
        return _url;
    }
}
