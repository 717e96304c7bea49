package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Three placement values. Each annotated string is the constant name in lowercase.
 */
public enum Alignment {
    @c_2("left")
    LEFT,
    @c_2("right")
    RIGHT,
    @c_2("below")
    BELOW,
}
