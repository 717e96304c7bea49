/*
 * Read-only bulletin entity that Gson fills from the id, metadata, title and url keys, and that
 * can be passed around as a ContentItem.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;
import app.section.model.ContentItem;

/**
 * <PRE>
 * Entity for breaking news bulletins
 * </PRE>
 *
 */
public class BreakingMessage implements ContentItem {

    /**
     * Stays 0 when the JSON has no id key.
     */
    @SerializedName("id")
    private int _id;

    @SerializedName("metadata")
    private EntityMetadata _metadata;

    @SerializedName("title")
    private String _title;

    @SerializedName("url")
    private String _url;

    public int getId() {
        return _id;
    }

    public EntityMetadata getMetadata() {
        return _metadata;
    }

    public String getTitle() {
        return _title;
    }

    public String getUrl() {
        return _url;
    }
}
