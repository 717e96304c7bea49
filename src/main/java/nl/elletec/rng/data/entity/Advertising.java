package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so Advertising$$Parcelable in the same package can write and assign them
 * directly. Renaming a field means updating that class too.
 */
public class Advertising {

    /**
     * A primitive long, so it is 0 whenever it is never assigned.
     */
    @c_2("adserverid")
    protected long _adserverId;

    @c_2("nav")
    protected String _nav;

    @c_2("publicatiepunt")
    protected String _publicationPoint;

    @c_2("neerslag")
    protected String _raining;

    @c_2("temp")
    protected String _temperature;

    @c_2("type")
    protected String _type;

    @c_2("uuid")
    protected String _uuid;

    @c_2("wind")
    protected String _wind;

    public long getAdserverId() {
        return _adserverId;
    }

    public String getNav() {
        return _nav;
    }

    public String getPublicationPoint() {
        return _publicationPoint;
    }

    public String getRaining() {
        return _raining;
    }

    public String getTemperature() {
        return _temperature;
    }

    public String getType() {
        return _type;
    }

    public String getUuid() {
        return _uuid;
    }

    public String getWind() {
        return _wind;
    }
}
