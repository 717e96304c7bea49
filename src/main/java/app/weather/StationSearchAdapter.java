package app.weather;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.service.WeatherRepository;

/**
 * Shows station names from the last search. stations keeps every result, including id 0, so
 * getItem positions may not match indices in getStations().
 */
public class StationSearchAdapter extends ArrayAdapter<String> implements Filterable {
  protected WeatherRepository service;

  /**
   * List of stations found in search results
   */
  private List<WeatherStation> stations;

  /**
   * List of names of the stations (in stations)
   */
  private List<String> stationNames;

  /**
   * Creates a new StationSearchAdapter.
   */
  public StationSearchAdapter (Context context, int textViewResourceId, WeatherRepository service) {
    super(context, textViewResourceId);
    this.service = service;
  }

  @Override
  public String getItem (int position) {
    // Precondition: results must have been published once. Until then stationNames is null.
    if (position < stationNames.size()) {
      return stationNames.get(position);
    }

    // Positions past the end return an empty string instead of throwing.
    return "";
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering (final CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A null constraint or a failed search leaves values null, and publishResults then keeps
        // the current list.
        if (constraint != null) {
          try {
            // performFiltering runs on the Filter's worker thread, so blocking here does not hold
            // up the UI thread.
            List<WeatherStation> weatherStations = service.searchWeatherStations(constraint.toString()).blockingGet();
            filterResults.values = weatherStations;
            filterResults.count = weatherStations.size();
          }
          catch (Exception e) {
            Timber.e(e, "Error during search");
          }
        }
        return filterResults;
      }

      @Override
      protected void publishResults (CharSequence constraint, FilterResults results) {
        if (results.values == null) {
          return;
        }

        // Replace the entire list of stations with the new list
        stations = (List<WeatherStation>) results.values;

        // Build the list of station names
        stationNames = new ArrayList<String>();
        for (final WeatherStation station : stations) {
          // exclude the station with id 0
          if (station.getWeatherStationId() != 0) {
            stationNames.add(station.getName());
          }
        }
        // Let the adapter know about the updated list
        notifyDataSetChanged();
      }
    };
  }

  /**
   * @return number of station names (stations with id 0 excluded)
   */
  @Override
  public int getCount() {
    // Counts names only, so an id 0 result is never shown as a row.
    return stationNames == null ? 0 : stationNames.size();
  }


  /**
   * Null before the first published search. Includes id 0 stations.
   */
  public List<WeatherStation> getStations() {
    return stations;
  }
}
