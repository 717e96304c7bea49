/*
 * Sets the config service and ad-free manager fields of RngApplication for Dagger. create stores
 * the two Providers, and injectMembers fetches one value from each and assigns it through a static
 * setter, config service first.
 */
package nl.elletec.rng;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.adfree.AdFreeManager;

public final class RngApplication_MembersInjector implements MembersInjector<RngApplication> {

    private final Provider<ConfigService> _configServiceProvider;

    private final Provider<AdFreeManager> _adFreeManagerProvider;

    public RngApplication_MembersInjector(
        Provider<ConfigService> _configServiceProvider, Provider<AdFreeManager> _adFreeManagerProvider) {
        this._configServiceProvider = _configServiceProvider;
        this._adFreeManagerProvider = _adFreeManagerProvider;
    }

    public static MembersInjector<RngApplication> create(
        Provider<ConfigService> _configServiceProvider, Provider<AdFreeManager> _adFreeManagerProvider) {
        return new RngApplication_MembersInjector(_configServiceProvider, _adFreeManagerProvider);
    }

    /**
     * get() runs on every call, so with unscoped bindings a second injection can replace both
     * fields with new instances.
     */
    @Override
    public void injectMembers(RngApplication instance) {
        inject_configService(instance, _configServiceProvider.get());
        inject_adFreeManager(instance, _adFreeManagerProvider.get());
    }

    /**
     * The field is assigned directly, so it must be visible from this package.
     */
    public static void inject_configService(RngApplication instance, ConfigService _configService) {
        instance._configService = _configService;
    }

    public static void inject_adFreeManager(RngApplication instance, AdFreeManager _adFreeManager) {
        instance._adFreeManager = _adFreeManager;
    }
}
