package nl.elletec.rng.data.entity;

import hm.c_2;

public class Slide {

    /**
     * Keys "afbeelding" and "tekst" differ from the field names _image and _text.
     */
    @c_2("afbeelding")
    protected Image _image;

    @c_2("label")
    protected String _label;

    @c_2("link")
    protected Link _link;

    @c_2("tekst")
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
