package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Response object containing the privacy field settings.
 */
public class GigyaFieldsResponse {

    /**
     * Private with no setters, so an unset field reads as null from its getter.
     */
    @c_2(value = "privacy_field")
    private PrivacyField _privacyField;

    @c_2(value = "new_user_short")
    private String _newUserShort;

    @c_2(value = "returning_user_short")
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
