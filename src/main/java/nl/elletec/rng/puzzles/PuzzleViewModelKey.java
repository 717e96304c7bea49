/*
 * Supplies PuzzleViewModelName's class name as a String, checked by checkNotNullFromProvides,
 * statically and as a Dagger Factory.
 */
package nl.elletec.rng.puzzles;

public final class PuzzleViewModelKey implements dagger.internal.Factory<String> {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PuzzleViewModelName.viewModelClassName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
