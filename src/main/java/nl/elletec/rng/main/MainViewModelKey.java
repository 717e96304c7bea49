package nl.elletec.rng.main;

public final class MainViewModelKey implements eq.b_2<String> {
    
    public static String getViewModelKey() {
        return eq.d_2.d(MainViewModelClassName.getViewModelClassName());
    }
}
