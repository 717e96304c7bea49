/*
 * Singleton value whose toString always returns the fixed text kotlin.Unit.
 */
package app.util;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

    private Unit() {
    }
}
