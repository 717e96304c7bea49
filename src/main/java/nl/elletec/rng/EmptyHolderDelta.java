/*
 * Final class with no members; it carries no state or logic.
 */
package nl.elletec.rng;

public final class EmptyHolderDelta {
}
