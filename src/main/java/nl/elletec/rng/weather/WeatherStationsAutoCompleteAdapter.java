/*
 * Supplies weather-station names as autocomplete suggestions. The filter runs a blocking search
 * through the injected WeatherService on the filter's worker thread; publishing then keeps the
 * full station list and builds a name list from stations with a non-zero id. getCount and getItem
 * read the name list while getData returns the full list, so positions in the two differ whenever
 * a station was skipped.
 */
package nl.elletec.rng.weather;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.service.WeatherService;

import timber.log.Timber;

/**
 * _names and _data are only assigned in publishResults; until a filter result has been published,
 * getCount reports no items.
 */
public class WeatherStationsAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

  private List<WeatherStation> _data;
  private List<String> _names;
  @Inject
  protected WeatherService _weatherService;

  public WeatherStationsAutoCompleteAdapter(final Context context, final int resource) {

    super(context, resource);
    // Injection runs in the constructor, so _weatherService is set before any filter can run.
    RngApplication.get(context).component().inject(this);
  }

  /**
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public int getCount() {

    return _names == null ? 0 : _names.size();
  }

  /**
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public String getItem(final int index) {

    // Assumes a result has been published, since _names is read without a null check; an index at
    // or past its size yields an empty string.
    return index < _names.size() ? _names.get(index) : "";
  }

  @Override
  public Filter getFilter() {

    final Filter myFilter = new Filter() {

      @Override
      protected FilterResults performFiltering(final CharSequence constraint) {

        final FilterResults filterResults = new FilterResults();
        // A null constraint, or a search that throws, leaves values null, so publishResults keeps
        // the previous suggestions.
        if (constraint != null) {
          try {
            // blockingGet waits for the search, which is allowed here because performFiltering
            // runs off the main thread.
            final List<WeatherStation> result = _weatherService.search(constraint.toString()).blockingGet();
            filterResults.values = result;
            filterResults.count = result.size();
          } catch (final Exception e) {
            Timber.e(e, "Error during search");
          }
        }
        return filterResults;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(final CharSequence constraint, final FilterResults results) {

        if (results.values == null) {
          return;
        }

        _data = (List<WeatherStation>) results.values;
        _names = new ArrayList<>();

        // Only stations with a known id are offered as suggestions
        for (final WeatherStation station : _data) {
          if (station.getWeatherStationId() != 0) {
            _names.add(station.getName());
          }
        }

        notifyDataSetChanged();
      }

    };

    return myFilter;
  }

  public List<WeatherStation> getData() {

    return _data;
  }
}
