/*
 * Holds a title and URL read from the JSON keys "titel" and "url", exposed through getters only.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class SectionChild {

    @SerializedName("titel")
    protected String _title;

    @SerializedName("url")
    protected String _url;

    public String getTitle() {
        return _title;
    }

    public String getUrl() {
        return _url;
    }
}
