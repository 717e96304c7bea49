package nl.elletec.rng.data.entity;

import hm.c_2;

public class SectionChild {

    /**
     * The annotation key is "titel", not the field name and not the "title" used by Section.
     */
    @c_2("titel")
    protected String _title;

    @c_2("url")
    protected String _url;

    public String getTitle() {
        return _title;
    }

    public String getUrl() {
        return _url;
    }
}
