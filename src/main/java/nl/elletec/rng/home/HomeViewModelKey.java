package nl.elletec.rng.home;

public final class HomeViewModelKey implements eq.b_2<String> {
    public static String getKey() {
    // Derived from HomeViewModelClass, so both must change together.
    return eq.d_2.d(HomeViewModelClass.getClassName());
    }
}
