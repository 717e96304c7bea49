/*
 * Lists content categories; UNKNOWN is declared first, so its ordinal is zero.
 */
package nl.elletec.rng;

public enum ContentKind {
    UNKNOWN,
    SECTION,
    NODE,
    HTML_BODY,
    DNI
}
