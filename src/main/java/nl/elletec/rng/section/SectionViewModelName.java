package nl.elletec.rng.section;

public final class SectionViewModelName {
    /**
     * Returns the fully qualified name that SectionViewModelKey passes to
     * Preconditions.checkNotNullFromProvides.
     */
    public static String viewModelClassName() {
        return "nl.elletec.rng.section.SectionViewModel";
    }
}
