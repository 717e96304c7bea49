/*
 * Abstract view-model-scope component type that exposes Hilt's view-model factories entry point.
 */
package nl.elletec.rng;

public abstract class BaseTrackingActivity implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
