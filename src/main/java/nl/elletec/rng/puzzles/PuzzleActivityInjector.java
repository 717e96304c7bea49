package nl.elletec.rng.puzzles;

/**
 * Implemented by the object generatedComponent() returns; inject() casts to it.
 */
public interface PuzzleActivityInjector {
    void injectPuzzleActivity(PuzzleActivity activity);
}
