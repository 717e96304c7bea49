/*
 * Lets Dagger fill in the vote repository of an InlinePollResultsAdapter. On each injectMembers
 * call it takes one VoteRepository from the provider. It hands the assignment to the base poll
 * results adapter injector's injectPollService helper and sets no field of its own.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.VoteRepository;

public final class InlinePollResultsAdapter_MembersInjector
    implements MembersInjector<InlinePollResultsAdapter> {
  private final Provider<VoteRepository> pollServiceProvider;

  public InlinePollResultsAdapter_MembersInjector(Provider<VoteRepository> pollServiceProvider) {
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<InlinePollResultsAdapter> create(
      Provider<VoteRepository> pollServiceProvider) {
    return new InlinePollResultsAdapter_MembersInjector(pollServiceProvider);
  }

  @Override
  public void injectMembers(InlinePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(instance, pollServiceProvider.get());
  }
}
