package nl.elletec.rng.section;

public final class SectionViewModelKey implements eq.b_2<String> {

    /**
     * The key's only input is the string from SectionViewModelName.
     */
    public static String viewModelKey() {
        return eq.d_2.d(SectionViewModelName.viewModelClassName());
    }
}
