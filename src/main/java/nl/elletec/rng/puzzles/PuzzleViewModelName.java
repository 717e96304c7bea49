package nl.elletec.rng.puzzles;

public final class PuzzleViewModelName {
    /**
     * Returns the fully qualified name that PuzzleViewModelKey passes to
     * Preconditions.checkNotNullFromProvides.
     */
    public static String viewModelClassName() {
        return "nl.elletec.rng.puzzles.PuzzleViewModel";
    }
}
