package nl.elletec.rng.intro.premium;

public final class AdFreeViewModelKey implements eq.b_2<String> {
    
    public static String getViewModelKey() {
        // The key is derived only from the class name string above.
        return eq.d_2.d(AdFreeViewModelClassName.getViewModelClassName());
    }
}
