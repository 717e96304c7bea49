/*
 * Holds a partner's branding as Gson fills it from the JSON keys named in each @SerializedName,
 * with getters and no setters. The fields are protected so the parcel wrapper in this package can
 * read and write them directly.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 * Branding data of a partner
 *
 * </PRE>
 *
 */

public class BrandedData {

    @SerializedName(value = "clickTracker")
    protected String _clickTracker;

    @SerializedName(value = "impressieTracker")
    protected String _impressieTracker;

    @SerializedName(value = "label")
    protected String _label;

    @SerializedName(value = "partnerLogo")
    protected Image _partnerLogo;

    @SerializedName(value = "partnerUrl")
    protected String _partnerUrl;

    /**
     * A primitive, so it stays false when the JSON omits the key.
     */
    @SerializedName(value = "status")
    protected boolean _status;

    public String getClickTracker() {
        return _clickTracker;
    }

    public String getImpressieTracker() {
        return _impressieTracker;
    }

    public String getLabel() {
        return _label;
    }

    public Image getPartnerLogo() {
        return _partnerLogo;
    }

    public String getPartnerUrl() {
        return _partnerUrl;
    }

    public boolean getStatus() {
        return _status;
    }
}
