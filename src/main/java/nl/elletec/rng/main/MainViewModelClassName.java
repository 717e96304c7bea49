/*
 * Returns the fully qualified main view model class name as a string.
 */
package nl.elletec.rng.main;

public final class MainViewModelClassName {
    
    public static String getViewModelClassName() {
        return "nl.elletec.rng.main.MainViewModel";
    }
}
