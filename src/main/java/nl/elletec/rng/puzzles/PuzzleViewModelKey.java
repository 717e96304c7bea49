package nl.elletec.rng.puzzles;

public final class PuzzleViewModelKey implements eq.b_2<String> {

    /**
     * The key's only input is the string from PuzzleViewModelName.
     */
    public static String viewModelKey() {
        return eq.d_2.d(PuzzleViewModelName.viewModelClassName());
    }
}
