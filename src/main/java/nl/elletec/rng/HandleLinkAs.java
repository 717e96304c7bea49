/*
 * Kinds of handling a link can be given. UNKNOWN comes first, at ordinal zero.
 */
package nl.elletec.rng;

public enum HandleLinkAs {
    UNKNOWN,
    SECTION,
    NODE,
    HTML_BODY,
    DNI
}
