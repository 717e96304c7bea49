package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * <PRE>
 * Types of bundles
 *
 * </PRE>
 *
 */

public enum BundleType {

    /** Playlist bundle */
    @c_2(value = "playlist")
    PLAYLIST,

    /** Product comparison bundle */
    @c_2(value = "productvergelijking")
    PRODUCT_COMPARISON,

    /** Podcast bundle */
    @c_2(value = "podcast")
    PODCAST,

    /** Magazine bundle */
    @c_2(value = "magazine")
    MAGAZINE
}
