package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * The providers we support.
 */
public enum Provider
{
    /**
     * Annotation values keep their own casing, and renaming a constant leaves them unchanged.
     */
    @c_2("YouTube")
    YOUTUBE,

    @c_2("RALLERIO")
    RALLERIO,

    @c_2("Facebook")
    FACEBOOK
}
