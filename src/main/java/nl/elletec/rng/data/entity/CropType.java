package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * <PRE>
 * Crop sizes of an image
 *
 * </PRE>
 *
 */
public enum CropType {

    /** Cropsize inline_small */
    @c_2(value = "inline_small")
    INLINE_SMALL,

    /** Cropsize artikel_top */
    @c_2(value = "artikel_top")
    ARTICLE_TOP,

    /** Cropsize portrait / staand */
    @c_2(value = "staand")
    PORTRAIT,

    /** Cropsize landscape / liggend */
    @c_2(value = "liggend")
    LANDSCAPE,

    /** Cropsize landscape_wide / liggend_breed */
    @c_2(value = "liggend_breed")
    LANDSCAPE_WIDE,

    /** Cropsize square_medium */
    @c_2(value = "square_medium")
    SQUARE_MEDIUM,

    /** Cropsize block_image */
    @c_2(value = "block_image")
    BLOCK_IMAGE,

    /** Cropsize square_small */
    @c_2(value = "square_small")
    SQUARE_SMALL,

    /** Cropsize square */
    @c_2(value = "square")
    SQUARE
}
