package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so Audio$$Parcelable can assign them when reading.
 */
public class Audio {

    @c_2("bestand")
    protected String _file;

    @c_2("type")
    protected String _type;

    public String getFile() {
        return _file;
    }

    public String getType() {
        return _type;
    }
}
