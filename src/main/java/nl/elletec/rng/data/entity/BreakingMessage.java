package nl.elletec.rng.data.entity;

import hm.c_2;
import app.section.model.ContentItem;

/**
 * <PRE>
 * Entity for breaking news bulletins
 * </PRE>
 *
 */
public class BreakingMessage implements ContentItem {

    /**
     * Private with no setters, so an unset title or url reads as null and an unset id as 0.
     */
    @c_2("id")
    private int _id;

    @c_2("metadata")
    private EntityMetadata _metadata;

    @c_2("title")
    private String _title;

    @c_2("url")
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
