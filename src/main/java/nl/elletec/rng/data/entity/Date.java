/*
 * Holds a date as Gson gives it, a preformatted string plus a timestamp. It can also render the
 * timestamp itself in one shared Dutch-locale format in the CET zone.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <PRE>
 * Date class to hold dates
 *
 * </PRE>
 *
 */
public class Date {

    public static final SimpleDateFormat uiDateFormat = new SimpleDateFormat(
            "dd MMMM yyyy HH:mm", new Locale("nl"));

    /* Static initializer for the class */
    static {
        // Runs once when the class loads, so the zone is set before any call can format with it.
        uiDateFormat.setTimeZone(TimeZone.getTimeZone("CET"));
    }

    @SerializedName("formatted")
    protected String _formatted;

    @SerializedName("timestamp")
    protected long _timestamp;

    public Date() {
        super();
    }

    public String getFormattedDateWithTime() {
        // A zero timestamp, which is also the value when the JSON omits it, yields an empty string
        // instead of a formatted epoch.
        if (_timestamp == 0) {
            return "";
        }

        // SimpleDateFormat is not thread-safe and this instance is shared, so each use locks on
        // it. Seconds are scaled to milliseconds, so 1500 becomes 1500000.
        synchronized (uiDateFormat) {
            return uiDateFormat.format(new java.util.Date(_timestamp * 1000));
        }
    }

    public Date(long timestamp, String formatted) {
        super();
        this._timestamp = timestamp;
        this._formatted = formatted;
    }

    public String getFormatted() {
        return _formatted;
    }

    public long getTimestamp() {
        return _timestamp;
    }

}
