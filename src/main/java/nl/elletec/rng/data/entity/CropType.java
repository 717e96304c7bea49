package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 * Crop sizes of an image
 *
 * </PRE>
 *
 */
public enum CropType {

    /** Cropsize inline_small */
    @SerializedName(value = "inline_small")
    INLINE_SMALL,

    /** Cropsize artikel_top */
    @SerializedName(value = "artikel_top")
    ARTICLE_TOP,

    /** Cropsize portrait / staand */
    @SerializedName(value = "staand")
    PORTRAIT,

    /** Cropsize landscape / liggend */
    @SerializedName(value = "liggend")
    LANDSCAPE,

    /** Cropsize landscape_wide / liggend_breed */
    @SerializedName(value = "liggend_breed")
    LANDSCAPE_WIDE,

    /** Cropsize square_medium */
    @SerializedName(value = "square_medium")
    SQUARE_MEDIUM,

    /** Cropsize block_image */
    @SerializedName(value = "block_image")
    BLOCK_IMAGE,

    /** Cropsize square_small */
    @SerializedName(value = "square_small")
    SQUARE_SMALL,

    /** Cropsize square */
    @SerializedName(value = "square")
    SQUARE
}
