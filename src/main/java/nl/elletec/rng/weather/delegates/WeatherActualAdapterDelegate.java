/*
 * Turns list entries of type WEATHER_ACTUAL into WeatherActualViewHolder rows for an
 * adapter-delegates RecyclerView adapter over List<Content2>. The delegate holds an event bus, an
 * image loader and a weather repository. It gets them either from the caller or from Dagger, and
 * passes all three into each holder it creates. isForViewType selects the entries,
 * onCreateViewHolder inflates the row and builds the holder, and onBindViewHolder hands the
 * entry's WeatherStation to that holder.
 */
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
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.weather.viewholders.WeatherActualViewHolder;

import org.greenrobot.eventbus.EventBus;

public class WeatherActualAdapterDelegate extends AdapterDelegate<List<Content2>> {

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

    /**
     * Takes the Picasso instance before the repository, while the forecast delegate takes them the
     * other way round, so callers must match this order. The inflater comes from the activity, so
     * inflated rows pick up that activity's theme.
     */
    public WeatherActualAdapterDelegate(Activity activity, EventBus eventBus, Picasso imageLoader, WeatherRepository weatherRepository) {
        super();
        _inflater = activity.getLayoutInflater();
        this.eventBus = eventBus;
        this.imageLoader = imageLoader;
        this.weatherRepository = weatherRepository;
    }

    public WeatherActualAdapterDelegate(Activity activity) {
        super();
        _inflater = activity.getLayoutInflater();

        // Inject required fields through Dagger
        RngApplication.get(activity).component().inject(this);
        // These copies must come after the inject call above; read any earlier, the injected
        // fields are still null and every holder would be built with null services.
        eventBus = _bus;
        imageLoader = _picasso;
        weatherRepository = _weatherService;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        // Only the entry's type decides whether this delegate handles it; the kind of data object
        // is checked separately in onBindViewHolder.
        return (items.get(position).getType() == Content2.ContentType.WEATHER_ACTUAL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = _inflater;

        // Inflate
        View view = inflater.inflate(R.layout.viewholder_weather_actual, parent, false);

        // Return viewholder
        return new WeatherActualViewHolder(
                view,
                eventBus,
                weatherRepository,
                imageLoader);
    }

    /**
     * Payloads are ignored, so every bind is a full bind. If the entry's data is not a
     * WeatherStation the holder is not touched, and a recycled holder keeps showing what it was
     * last bound to.
     */
    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Get content item
        Content2 something = items.get(position);

        // Get actual forecast view holder
        WeatherActualViewHolder forecast = (WeatherActualViewHolder) holder;

        // Edit based on situation...
        if(something.getData() instanceof WeatherStation)
        {
            forecast.bindStation((WeatherStation) something.getData());
        }
    }

}
