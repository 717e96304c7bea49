package nl.elletec.rng;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nl.elletec.rng.activity.BaseActivityInjector;
import nl.elletec.rng.activity.IntroActivityInjector;
import nl.elletec.rng.activity.WebActivityInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivityInjector;
import nl.elletec.rng.main.MainActivityInjector;
import nl.elletec.rng.nodes.SlideshowActivityInjector;
import nl.elletec.rng.puzzles.PuzzleActivityInjector;
import nl.elletec.rng.splash.SplashComponent;

/**
 * The activity component type: the activity injectors and the entry points that Hilt's activity managers use.
 */
public abstract class BaseInjectedActivity implements dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
    AdFreePromptActivityInjector, BaseActivityInjector, IntroActivityInjector, SplashComponent,
    MainActivityInjector, WebActivityInjector, SlideshowActivityInjector, PuzzleActivityInjector {
}
