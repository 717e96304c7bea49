package nl.elletec.rng.intro;

/**
 * Holds no state and declares no members.
 */
public final class PagingIntroHelper {

}
