package nl.elletec.rng.section;

public final class SectionViewModelName {
    /**
     * Returns the fully qualified name that SectionViewModelKey passes to eq.d_2.d.
     */
    public static String viewModelClassName() {
        return "nl.elletec.rng.section.SectionViewModel";
    }
}
