package nl.elletec.rng.weather.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.weather.viewholders.WeatherForecastDataViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows list items of type WEATHER_DATA. The row does not depend on the item's data; it only asks
 * its holder to refresh.
 */
public class WeatherDataAdapterDelegate extends AdapterDelegate<List<Content2>> {
    
    @Inject
    protected EventBus _bus;

    @Inject
    protected WeatherService _weatherService;

    @Inject
    protected Picasso _picasso;

    private LayoutInflater _inflater;

    // Handed over by the program's list adapter (NodeListAdapter); the old graph's constructor
    // below takes them from the injected fields (a WeatherService is a WeatherRepository).
    protected EventBus eventBus;
    protected Picasso imageLoader;
    protected WeatherRepository weatherRepository;

    public WeatherDataAdapterDelegate(Activity activity, EventBus eventBus, WeatherRepository weatherRepository, Picasso imageLoader) {
        super();
        _inflater = activity.getLayoutInflater();
        this.eventBus = eventBus;
        this.weatherRepository = weatherRepository;
        this.imageLoader = imageLoader;
    }

    /**
     * The injected fields stay null until the inject call at the end of this constructor.
     */
    public WeatherDataAdapterDelegate(Activity activity) {
        super();
        _inflater = activity.getLayoutInflater();

        // Inject required fields through Dagger
        RngApplication.get(activity).component().inject(this);
        eventBus = _bus;
        imageLoader = _picasso;
        weatherRepository = _weatherService;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return (items.get(position).getType() == Content2.ContentType.WEATHER_DATA);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = _inflater;

        // Inflate
        View view = inflater.inflate(R.layout.viewholder_weather_data, parent, false);

        // Return viewholder
        return new WeatherForecastDataViewHolder(
                view,
                eventBus,
                weatherRepository);
    }

    /**
     * The item at position is never read. Every bind, including a bind of a recycled holder while
     * scrolling, triggers a fresh load() call.
     */
    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Get data view holder
        WeatherForecastDataViewHolder data = (WeatherForecastDataViewHolder) holder;

        // No content specific action, just refresh the weather data
        data.load();
    }
}
