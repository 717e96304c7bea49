/*
 * Holds one slide's image, label, link and text, filled from JSON by Gson and read through getters
 * only.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Slide {

    @SerializedName("afbeelding")
    protected Image _image;

    @SerializedName("label")
    protected String _label;

    @SerializedName("link")
    protected Link _link;

    @SerializedName("tekst")
    protected String _text;

    public Image getImage() {
        return _image;
    }

    public String getLabel() {
        return _label;
    }

    public Link getLink() {
        return _link;
    }

    public String getText() {
        return _text;
    }
}
