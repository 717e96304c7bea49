package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so Analytics$$Parcelable can assign them directly when reading.
 */
public class Analytics {

    @c_2("firstImpressionUrl")
    protected String _firstImpressionUrl;

    @c_2("impressionUrl")
    protected String _impressionUrl;

    @c_2("interactionUrl")
    protected String _interactionUrl;

    @c_2("viewLabels")
    protected ViewLabels _viewLabels;


    /**
     * Returns null when the view labels or their Adobe labels are missing. The value under
     * "cd.title" is cast, so it must be a String or null.
     */
    public String getAdobeTitle() {
        return (_viewLabels == null || _viewLabels.getAdobeLabels(false) == null) ? null : (String)_viewLabels.getAdobeLabels(false).get("cd.title");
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
