package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The tracking labels that a page hands to the analytics tools.
 */
public class ViewLabels {
    @SerializedName("adobe") protected Map<String, String> _adobe;
    @SerializedName("googleAnalytics") protected Map<String, String> _googleAnalytics;

    public Map<String, String> getAdobeLabels(boolean userInteraction) {
        return _adobe;
    }

    public Map<String, String> getGoogleAnalyticsLabels(boolean userInteraction) {
        return _googleAnalytics;
    }

    /** The Adobe labels as the page gives them. */
    public Map<String, String> getAdobeOnlyLabels() {
        return _adobe;
    }
}
