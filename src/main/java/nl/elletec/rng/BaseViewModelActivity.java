/*
 * Abstract component type that carries AppInjector, which BaseApplication casts its generated
 * component to, together with Hilt's retained, service and fragment-context entry points.
 */
package nl.elletec.rng;

public abstract class BaseViewModelActivity implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppInjector {
}
