/*
 * Abstract fragment-scope component type that merges Hilt's fragment component, its view-model
 * factory entry point and its view-with-fragment builder entry point with a long list of
 * per-screen fragment injector interfaces and the weather callback. A single generated component
 * of this shape can therefore inject each of those fragments. HiltFragment reaches it by casting
 * its generated component to FragmentInjector, which this type extends, and calling inject with
 * the ContentFragment.
 */
package nl.elletec.rng;

import app.weather.WeatherFragmentCallback;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nl.elletec.rng.follow.ui.FollowAuthorDialogInjector;
import nl.elletec.rng.follow.ui.FollowSettingsFragmentInjector;
import nl.elletec.rng.follow.ui.NotificationsSettingsInjector;
import nl.elletec.rng.follow.ui.SettingsFragmentInjector;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialogInjector;
import nl.elletec.rng.home.HomeFragmentInjector;
import nl.elletec.rng.intro.IntroFragmentInjector;
import nl.elletec.rng.intro.premium.AdFreeFragmentInjector;
import nl.elletec.rng.nodes.CoverFragmentInjector;
import nl.elletec.rng.nodes.DniFragmentInjector;
import nl.elletec.rng.nodes.MoreMenuFragmentInjector;
import nl.elletec.rng.nodes.NodeFragmentInjector;
import nl.elletec.rng.nodes.WebFragmentInjector;
import nl.elletec.rng.search.SearchFragmentInjector;
import nl.elletec.rng.section.SectionFragmentInjector;

public abstract class BaseContentFragment implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent, FragmentInjector, di.FragmentInjector,
    FollowAuthorDialogInjector, SettingsFragmentInjector, NotificationsSettingsInjector,
    FollowSettingsFragmentInjector, SimpleFollowAuthorDialogInjector, HomeFragmentInjector,
    IntroFragmentInjector, AdFreeFragmentInjector, CoverFragmentInjector, DniFragmentInjector,
    MoreMenuFragmentInjector, NodeFragmentInjector, WebFragmentInjector,
    SearchFragmentInjector, SectionFragmentInjector, nl.elletec.rng.video.FragmentInjector, WeatherFragmentCallback {
}
