package nl.elletec.rng.home;

public final class HomeViewModelClass {
    // Class name of the home view model.
    public static String getClassName() {
        // Fully qualified name; moving or renaming the view model must update it.
        return "nl.elletec.rng.home.HomeViewModel";
    }

}
