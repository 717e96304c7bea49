/*
 * Puts a ContentService into the _contentService field of an XhtmlAdapterDelegate. The provider
 * passed to the constructor or create() is read on each injectMembers call, and the static setter
 * writes the result to the field.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ContentService;

public final class XhtmlAdapterDelegate_MembersInjector implements MembersInjector<XhtmlAdapterDelegate> {
  private final Provider<ContentService> _contentServiceProvider;

  public XhtmlAdapterDelegate_MembersInjector(Provider<ContentService> _contentServiceProvider) {
    this._contentServiceProvider = _contentServiceProvider;
  }

  public static MembersInjector<XhtmlAdapterDelegate> create(
      Provider<ContentService> _contentServiceProvider) {
    return new XhtmlAdapterDelegate_MembersInjector(_contentServiceProvider);
  }

  @Override
  public void injectMembers(XhtmlAdapterDelegate instance) {
    // The provider is read on every call, so injecting two delegates asks it twice.
    inject_contentService(instance, _contentServiceProvider.get());
  }

  public static void inject_contentService(XhtmlAdapterDelegate instance,
      ContentService _contentService) {
    instance._contentService = _contentService;
  }
}
