/*
 * Declares an abstract component type that joins Hilt's activity-retained component with the entry
 * points Hilt's retained-lifecycle managers look up; it has no members.
 */
package nl.elletec.rng;

public abstract class BaseActivity implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
