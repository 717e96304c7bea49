package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

public class Slideshow {

    /**
     * May be null. The getter returns this list itself.
     */
    @c_2("slides")
    protected List<Slide> _slides;

    public List<Slide> getSlides() {
        return _slides;
    }
}
