/*
 * Gson-mapped tracking data for an item: impression and interaction URLs plus nested ViewLabels.
 * The fields stay protected for the Parcel wrapper in this package.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Analytics {

    @SerializedName("firstImpressionUrl")
    protected String _firstImpressionUrl;

    @SerializedName("impressionUrl")
    protected String _impressionUrl;

    @SerializedName("interactionUrl")
    protected String _interactionUrl;

    @SerializedName("viewLabels")
    protected ViewLabels _viewLabels;


    public String getAdobeTitle() {
        // Returns null when there are no view labels or no label map. Otherwise it returns the
        // cd.title entry, which may itself be null.
        return (_viewLabels == null || _viewLabels.getAdobeLabels(false) == null) ? null : _viewLabels.getAdobeLabels(false).get("cd.title");
    }

    public String getFirstImpressionUrl() {
        return _firstImpressionUrl;
    }

    public String getImpressionUrl() {
        return _impressionUrl;
    }

    public String getInteractionUrl() {
        return _interactionUrl;
    }

    public ViewLabels getViewLabels() {
        return _viewLabels;
    }
}
