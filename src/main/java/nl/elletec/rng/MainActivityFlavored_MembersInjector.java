/*
 * Injects a MainActivityFlavored by reusing the static setters of BaseActivity_MembersInjector and
 * BaseMainActivity_MembersInjector. It keeps eight Providers. injectMembers runs the BaseActivity
 * setters first and the BaseMainActivity ones after them. The bus, config, consent and follow
 * providers feed both groups, so get() is called twice on each of them.
 */
package nl.elletec.rng;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.activity.BaseMainActivity_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class MainActivityFlavored_MembersInjector implements MembersInjector<MainActivityFlavored> {

    private final Provider<EventBus> _busProvider;

    private final Provider<ConfigService> _configServiceProvider;

    private final Provider<ConsentService> _consentServiceProvider;

    private final Provider<FollowService> _followServiceProvider;

    private final Provider<TrackerService> trackerServiceProvider;

    private final Provider<AdFreeManager> adFreeManagerProvider;

    private final Provider<ContentService> _contentServiceProvider;

    private final Provider<PremiumService> _premiumServiceProvider;

    /**
     * This only stores the providers; nothing is resolved until injectMembers runs.
     */
    public MainActivityFlavored_MembersInjector(
        Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<ConsentService> _consentServiceProvider, Provider<FollowService> _followServiceProvider, Provider<TrackerService> trackerServiceProvider, Provider<AdFreeManager> adFreeManagerProvider, Provider<ContentService> _contentServiceProvider, Provider<PremiumService> _premiumServiceProvider) {
        this._busProvider = _busProvider;
        this._configServiceProvider = _configServiceProvider;
        this._consentServiceProvider = _consentServiceProvider;
        this._followServiceProvider = _followServiceProvider;
        this.trackerServiceProvider = trackerServiceProvider;
        this.adFreeManagerProvider = adFreeManagerProvider;
        this._contentServiceProvider = _contentServiceProvider;
        this._premiumServiceProvider = _premiumServiceProvider;
    }

    /**
     * A static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MainActivityFlavored> create(
        Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<ConsentService> _consentServiceProvider, Provider<FollowService> _followServiceProvider, Provider<TrackerService> trackerServiceProvider, Provider<AdFreeManager> adFreeManagerProvider, Provider<ContentService> _contentServiceProvider, Provider<PremiumService> _premiumServiceProvider) {
        return new MainActivityFlavored_MembersInjector(
            _busProvider, _configServiceProvider, _consentServiceProvider, _followServiceProvider, trackerServiceProvider, adFreeManagerProvider, _contentServiceProvider, _premiumServiceProvider);
    }

    /**
     * With an unscoped binding, the two get() calls for the same type may return different
     * objects, so the BaseActivity and BaseMainActivity setters can receive separate instances.
     * Only a scoped binding guarantees they get the same one.
     */
    @Override
    public void injectMembers(MainActivityFlavored instance) {
        // The BaseActivity setters run first. The tracker service and the ad-free manager go only
        // to this group.
        BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
        BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
        BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
        BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
        BaseActivity_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
        BaseActivity_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
        // This is the second group. The content and premium services go only here, while bus,
        // follow, config and consent are fetched again.
        BaseMainActivity_MembersInjector.inject_bus(instance, _busProvider.get());
        BaseMainActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
        BaseMainActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
        BaseMainActivity_MembersInjector.inject_contentService(instance, _contentServiceProvider.get());
        BaseMainActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
        BaseMainActivity_MembersInjector.inject_premiumService(instance, _premiumServiceProvider.get());
    }
}
