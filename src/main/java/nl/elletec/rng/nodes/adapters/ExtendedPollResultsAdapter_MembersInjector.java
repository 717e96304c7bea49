/*
 * Lets Dagger fill in the vote repository of an ExtendedPollResultsAdapter. On each injectMembers
 * call it takes one VoteRepository from the provider. It then passes that repository to the base
 * poll results adapter injector's injectPollService helper and does not assign a field itself.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.VoteRepository;

public final class ExtendedPollResultsAdapter_MembersInjector implements MembersInjector<ExtendedPollResultsAdapter> {
  private final Provider<VoteRepository> pollServiceProvider;

  public ExtendedPollResultsAdapter_MembersInjector(Provider<VoteRepository> pollServiceProvider) {
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<ExtendedPollResultsAdapter> create(
      Provider<VoteRepository> pollServiceProvider) {
    return new ExtendedPollResultsAdapter_MembersInjector(pollServiceProvider);
  }

  @Override
  public void injectMembers(ExtendedPollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(instance, pollServiceProvider.get());
  }
}
