/*
 * Gson turns the exact JSON strings YouTube, RALLERIO and Facebook into these three constants.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The providers we support.
 */
public enum Provider
{
    @SerializedName("YouTube")
    YOUTUBE,

    @SerializedName("RALLERIO")
    RALLERIO,

    @SerializedName("Facebook")
    FACEBOOK
}
