/*
 * Placement values, mapped by Gson from the lowercase strings left, right and below.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public enum Alignment {
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT,
    @SerializedName("below")
    BELOW,
}
