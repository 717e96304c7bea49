package nl.elletec.rng.weather.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.weather.StationSearchAdapter;

import java.util.List;

import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.events.WeatherStationSelectedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides the row of type WEATHER_SEARCH_BAR: a text field that suggests weather stations as the
 * user types and announces the one picked. Each holder builds its own StationSearchAdapter over
 * the repository and attaches it to the field. It then wires two listeners: the Enter key hides
 * the keyboard, and picking a suggestion posts a WeatherStationSelectedEvent on the shared
 * EventBus before hiding the keyboard. onBindViewHolder is empty, so text typed into the field
 * stays when a holder is reused.
 */
public class WeatherSearchBarAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    protected EventBus eventBus;
    protected WeatherRepository weatherService;
    // Set by the old graph (WeatherSearchBarAdapterDelegate_MembersInjector).
    protected EventBus _bus;
    
    public WeatherSearchBarAdapterDelegate(Activity activity, EventBus eventBus, WeatherRepository weatherService) {
        inflater = activity.getLayoutInflater();
        this.eventBus = eventBus;
        this.weatherService = weatherService;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row. The parent is passed only
        // so the layout params are kept.
        return new SearchBarViewHolder(inflater.inflate(R.layout.viewholder_weather_search_bar, parent, false), this.eventBus, this.weatherService);
    }
    
    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.WEATHER_SEARCH_BAR;
    }
    
    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
    
    public static class SearchBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchInput)
        public AutoCompleteTextView searchInput;
        
        protected EventBus eventBus;
        
        public SearchBarViewHolder(View itemView, EventBus eventBus, WeatherRepository weatherService) {
            super(itemView);
            this.eventBus = eventBus;
            
            // The suggestion adapter needs only the context and repository, so it can be built
            // before the views are bound. The item click lambda captures it.
            StationSearchAdapter stationSearchAdapter = new StationSearchAdapter(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, weatherService);
            ButterKnife.bind(this, itemView);
            
            // Suggestions start from the second typed character, so "Ut" shows matches but "U"
            // does not.
            this.searchInput.setThreshold(2);
            this.searchInput.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(textView, actionId, event));
            this.searchInput.setOnItemClickListener((adapterView, view, i, l) -> onStationSelected(stationSearchAdapter, adapterView, view, i, l));
            // The adapter is set after both listeners are in place, so the field is fully wired
            // before any suggestions are shown.
            this.searchInput.setAdapter(stationSearchAdapter);
        }
        
        private void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard for the window that holds the given view, with no extra
            // conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        
        private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // IME_NULL is the value reported for the Enter key. It hides the keyboard and consumes
            // the action. Any other action returns false, leaving default handling to run.
            if (actionId == EditorInfo.IME_NULL) {
                this.hideKeyboard(textView);
                return true;
            }
            
            return false;
        }
        
        private void onStationSelected(StationSearchAdapter stationAdapter, AdapterView adapterView, View view, int i, long l) {
            // i is the clicked position in the dropdown. The adapter's current station list must
            // still match the suggestions shown, or the wrong station or an index error follows.
            WeatherStation station = stationAdapter.getStations().get(i);
            // The selection leaves this holder only as a WeatherStationSelectedEvent on the bus.
            this.eventBus.post(new WeatherStationSelectedEvent(station));
            
            // The keyboard is hidden after the event is posted, using the search field's window
            // token.
            hideKeyboard(this.searchInput);
        }
    }
}
