/*
 * Sets the _pollService field of a PollChoicesOrResultsAdapterDelegate to a VoteRepository drawn
 * from a Dagger provider. The injector only stores the provider and assigns one value per
 * injectMembers call, using the public static setter.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.VoteRepository;

public final class PollChoicesOrResultsAdapterDelegate_MembersInjector implements MembersInjector<PollChoicesOrResultsAdapterDelegate> {
  private final Provider<VoteRepository> _pollServiceProvider;

  public PollChoicesOrResultsAdapterDelegate_MembersInjector(
      Provider<VoteRepository> _pollServiceProvider) {
    this._pollServiceProvider = _pollServiceProvider;
  }

  public static MembersInjector<PollChoicesOrResultsAdapterDelegate> create(
      Provider<VoteRepository> _pollServiceProvider) {
    return new PollChoicesOrResultsAdapterDelegate_MembersInjector(_pollServiceProvider);
  }

  @Override
  public void injectMembers(PollChoicesOrResultsAdapterDelegate instance) {
    // A VoteRepository is requested from the provider on each call, so it is a new one unless the
    // binding is scoped.
    inject_pollService(instance, _pollServiceProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier repository. Any other field on the instance
   * is left untouched.
   */
  public static void inject_pollService(PollChoicesOrResultsAdapterDelegate instance,
      VoteRepository _pollService) {
    instance._pollService = _pollService;
  }
}
