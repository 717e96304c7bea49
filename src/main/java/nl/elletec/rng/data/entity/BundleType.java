package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 * Types of bundles
 *
 * </PRE>
 *
 */

public enum BundleType {

    /** Playlist bundle */
    @SerializedName(value = "playlist")
    PLAYLIST,

    /** Product comparison bundle */
    @SerializedName(value = "productvergelijking")
    PRODUCT_COMPARISON,

    /** Podcast bundle */
    @SerializedName(value = "podcast")
    PODCAST,

    /** Magazine bundle */
    @SerializedName(value = "magazine")
    MAGAZINE
}
