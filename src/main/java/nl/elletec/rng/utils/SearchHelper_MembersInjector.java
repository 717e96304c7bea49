/*
 * Fills SearchHelper's two injected service fields: injectMembers takes one instance from each
 * Provider per call and assigns it through the static setters, which write the protected fields
 * directly from within the same package. create builds the same object as the constructor.
 */
package nl.elletec.rng.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.TrackerService;

public final class SearchHelper_MembersInjector implements MembersInjector<SearchHelper> {
  private final Provider<SearchService> _searchServiceProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  public SearchHelper_MembersInjector(
      Provider<SearchService> _searchServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    this._searchServiceProvider = _searchServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SearchHelper> create(
      Provider<SearchService> _searchServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    return new SearchHelper_MembersInjector(_searchServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SearchHelper instance) {
    // The search service is set before the tracker service; whether get() returns a new or a
    // shared instance depends on the provider.
    inject_searchService(instance, _searchServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_searchService(SearchHelper instance, SearchService _searchService) {
    instance._searchService = _searchService;
  }

  public static void inject_trackerService(SearchHelper instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }
}
