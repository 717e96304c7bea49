package nl.elletec.rng;

/**
 * The view-with-fragment component type; it adds nothing beyond its two interfaces.
 */
public abstract class BaseViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
    dagger.hilt.internal.GeneratedComponent {
}
