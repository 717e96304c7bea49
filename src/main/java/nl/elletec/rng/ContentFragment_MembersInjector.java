/*
 * Fills a ContentFragment's dependency fields for Dagger. Seven Providers come in through create
 * or the constructor and are kept unresolved. injectMembers then asks each Provider for a value
 * and passes it to a matching static setter, which assigns the fragment field. get() is called
 * again on every injection, so whether two fragments share an instance depends on the scope behind
 * each Provider, not on this class.
 */
package nl.elletec.rng;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {

    /**
     * Providers are stored instead of values so that resolution waits until injectMembers runs.
     */
    private final Provider<ContentService> _contentServiceProvider;

    private final Provider<ConsentService> _consentServiceProvider;

    private final Provider<FollowService> _followServiceProvider;

    private final Provider<ConfigService> _configServiceProvider;

    private final Provider<Picasso> _picassoProvider;

    private final Provider<EventBus> _busProvider;

    private final Provider<AdFreeManager> _adFreeManagerProvider;

    public ContentFragment_MembersInjector(
        Provider<ContentService> contentServiceProvider, Provider<ConsentService> consentServiceProvider, Provider<FollowService> followServiceProvider, Provider<ConfigService> configServiceProvider, Provider<Picasso> picassoProvider, Provider<EventBus> busProvider, Provider<AdFreeManager> adFreeManagerProvider) {
        _contentServiceProvider = contentServiceProvider;
        _consentServiceProvider = consentServiceProvider;
        _followServiceProvider = followServiceProvider;
        _configServiceProvider = configServiceProvider;
        _picassoProvider = picassoProvider;
        _busProvider = busProvider;
        _adFreeManagerProvider = adFreeManagerProvider;
    }

    /**
     * A static factory equivalent to the constructor, taking the same seven providers in the same
     * order.
     */
    public static MembersInjector<ContentFragment> create(
        Provider<ContentService> contentServiceProvider, Provider<ConsentService> consentServiceProvider, Provider<FollowService> followServiceProvider, Provider<ConfigService> configServiceProvider, Provider<Picasso> picassoProvider, Provider<EventBus> busProvider, Provider<AdFreeManager> adFreeManagerProvider) {
        return new ContentFragment_MembersInjector(
            contentServiceProvider, consentServiceProvider, followServiceProvider, configServiceProvider, picassoProvider, busProvider, adFreeManagerProvider);
    }

    /**
     * Injection runs in a fixed order. If a provider's get() throws, the fields set before it stay
     * set and the rest are left untouched.
     */
    @Override
    public void injectMembers(ContentFragment instance) {
        // Each get() is resolved just before its setter, so a dependency is obtained only when
        // injection reaches it.
        inject_contentService(instance, _contentServiceProvider.get());
        inject_consentService(instance, _consentServiceProvider.get());
        inject_followService(instance, _followServiceProvider.get());
        inject_configService(instance, _configServiceProvider.get());
        inject_picasso(instance, _picassoProvider.get());
        inject_bus(instance, _busProvider.get());
        inject_adFreeManager(instance, _adFreeManagerProvider.get());
    }

    /**
     * These static setters write the fields directly. The ContentFragment fields must therefore
     * not be private, and must be reachable from package nl.elletec.rng.
     */
    public static void inject_contentService(ContentFragment instance, ContentService _contentService) {
        instance._contentService = _contentService;
    }

    public static void inject_consentService(ContentFragment instance, ConsentService _consentService) {
        instance._consentService = _consentService;
    }

    public static void inject_followService(ContentFragment instance, FollowService _followService) {
        instance._followService = _followService;
    }

    public static void inject_configService(ContentFragment instance, ConfigService _configService) {
        instance._configService = _configService;
    }

    public static void inject_picasso(ContentFragment instance, Picasso _picasso) {
        instance._picasso = _picasso;
    }

    public static void inject_bus(ContentFragment instance, EventBus _bus) {
        instance._bus = _bus;
    }

    /**
     * This setter is public and static like the others, so it can set this single field without
     * going through the providers.
     */
    public static void inject_adFreeManager(ContentFragment instance,
        AdFreeManager _adFreeManager) {
        instance._adFreeManager = _adFreeManager;
    }
}
