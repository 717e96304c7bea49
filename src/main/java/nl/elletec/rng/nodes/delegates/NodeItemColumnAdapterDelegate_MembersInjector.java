/*
 * Fills four fields of a NodeItemColumnAdapterDelegate: Picasso, the event bus, ConfigService and
 * AnalyticsTracker. It keeps no setters of its own. injectMembers draws a value from each stored
 * provider and hands it to the static setters of SectionItemBaseAdapterDelegate_MembersInjector.
 * Those setters must therefore accept this delegate type.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class NodeItemColumnAdapterDelegate_MembersInjector implements MembersInjector<NodeItemColumnAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  /**
   * The field name mentions a tracker service, but the provider supplies an AnalyticsTracker.
   */
  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public NodeItemColumnAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<NodeItemColumnAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new NodeItemColumnAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(NodeItemColumnAdapterDelegate instance) {
    // The four values are drawn and assigned in provider order. If any get() throws, the fields
    // after it stay unset.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
  }
}
