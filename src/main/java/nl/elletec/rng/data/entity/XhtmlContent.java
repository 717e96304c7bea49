package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A page body served as HTML (the premium body of an article, or an embedded site block).
 */
public class XhtmlContent {
    @SerializedName("content") protected String _content;

    public String getContent() { return _content; }
}
