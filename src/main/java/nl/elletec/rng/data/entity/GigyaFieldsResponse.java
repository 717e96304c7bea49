/*
 * Response holding a privacy field setting and two strings from the new_user_short and
 * returning_user_short keys, as Gson reads them from the JSON. It offers only getters.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Response object containing the privacy field settings.
 */
public class GigyaFieldsResponse {

    @SerializedName(value = "privacy_field")
    private PrivacyField _privacyField;

    @SerializedName(value = "new_user_short")
    private String _newUserShort;

    @SerializedName(value = "returning_user_short")
    private String _returningUserShort;

    public String getNewUserShort() {
        return _newUserShort;
    }

    public PrivacyField getPrivacyField() {
        return _privacyField;
    }

    public String getReturningUserShort() {
        return _returningUserShort;
    }
}
