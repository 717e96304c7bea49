/*
 * Gson-mapped ad targeting data: each protected field takes the JSON key in its annotation and has
 * a plain getter. The fields stay protected so that Advertising$$Parcelable, in the same package,
 * can set them directly when reading a Parcel.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Advertising {

    /**
     * The only non-string field; a missing key leaves it at 0.
     */
    @SerializedName("adserverid")
    protected long _adserverId;

    @SerializedName("nav")
    protected String _nav;

    @SerializedName("publicatiepunt")
    protected String _publicationPoint;

    @SerializedName("neerslag")
    protected String _raining;

    @SerializedName("temp")
    protected String _temperature;

    @SerializedName("type")
    protected String _type;

    @SerializedName("uuid")
    protected String _uuid;

    @SerializedName("wind")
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
