/*
 * Fills BasePollResultsAdapter's single field from one Dagger provider, taking a value each time
 * injectMembers runs.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.VoteRepository;

public final class BasePollResultsAdapter_MembersInjector implements MembersInjector<BasePollResultsAdapter> {
  private final Provider<VoteRepository> pollServiceProvider;

  public BasePollResultsAdapter_MembersInjector(Provider<VoteRepository> pollServiceProvider) {
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<BasePollResultsAdapter> create(
      Provider<VoteRepository> pollServiceProvider) {
    return new BasePollResultsAdapter_MembersInjector(pollServiceProvider);
  }

  @Override
  public void injectMembers(BasePollResultsAdapter instance) {
    injectPollService(instance, pollServiceProvider.get());
  }

  /**
   * The adapter's field is named pollService but holds a VoteRepository. It is assigned directly,
   * so it cannot be private.
   */
  public static void injectPollService(
      BasePollResultsAdapter instance, VoteRepository pollService) {
    instance.pollService = pollService;
  }
}
