/*
 * Lets Dagger fill in the vote repository of a PollChoicesAdapter. On each injectMembers call it
 * takes one VoteRepository from the provider and assigns it to the adapter's pollService field
 * through injectPollService. That helper can also be called alone to set the field.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.VoteRepository;

public final class PollChoicesAdapter_MembersInjector implements MembersInjector<PollChoicesAdapter> {
  private final Provider<VoteRepository> pollServiceProvider;

  public PollChoicesAdapter_MembersInjector(Provider<VoteRepository> pollServiceProvider) {
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<PollChoicesAdapter> create(
      Provider<VoteRepository> pollServiceProvider) {
    return new PollChoicesAdapter_MembersInjector(pollServiceProvider);
  }

  @Override
  public void injectMembers(PollChoicesAdapter instance) {
    injectPollService(instance, pollServiceProvider.get());
  }

  public static void injectPollService(PollChoicesAdapter instance, VoteRepository pollService) {
    instance.pollService = pollService;
  }
}
