/*
 * Holds the slide list read from the JSON key "slides"; the getter may return null.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Slideshow {

    @SerializedName("slides")
    protected List<Slide> _slides;

    public List<Slide> getSlides() {
        return _slides;
    }
}
