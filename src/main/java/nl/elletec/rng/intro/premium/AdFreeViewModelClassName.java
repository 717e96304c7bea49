/*
 * Returns the fully qualified view model class name as a string.
 */
package nl.elletec.rng.intro.premium;

public final class AdFreeViewModelClassName {
    
    public static String getViewModelClassName() {
        return "nl.elletec.rng.intro.premium.AdFreeViewModel";
    }
}
