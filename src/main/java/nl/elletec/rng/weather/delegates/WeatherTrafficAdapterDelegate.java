/*
 * Turns list entries of type WEATHER_TRAFFIC into WeatherTrafficViewHolder rows for an
 * adapter-delegates RecyclerView adapter over List<Content2>. The delegate holds an event bus, an
 * image loader, and repositories for weather and traffic, taken from the caller or from Dagger and
 * handed to each holder it creates. onBindViewHolder gives the holder the entry's WeatherStation
 * and then, in one app mode, recolors the row background and divider from the current color mode
 * style.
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
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.weather.viewholders.WeatherTrafficViewHolder;

import org.greenrobot.eventbus.EventBus;

public class WeatherTrafficAdapterDelegate extends AdapterDelegate<List<Content2>> {

    @Inject
    protected EventBus _bus;

    @Inject
    protected WeatherService _weatherService;

    @Inject
    protected TrafficService _trafficService;

    @Inject
    protected Picasso _picasso;

    private LayoutInflater _inflater;

    // Handed over by the program's list adapter (NodeListAdapter); the old graph's constructor
    // below takes them from the injected fields (a WeatherService is a WeatherRepository).
    protected EventBus eventBus;
    protected Picasso imageLoader;
    protected WeatherRepository weatherRepository;
    protected TrafficRepository trafficRepository;

    /**
     * Parameter order is bus, Picasso, weather repository, traffic repository, which differs from
     * the forecast delegate. The inflater comes from the activity, so inflated rows pick up that
     * activity's theme.
     */
    public WeatherTrafficAdapterDelegate(Activity activity, EventBus eventBus, Picasso imageLoader, WeatherRepository weatherRepository, TrafficRepository trafficRepository) {
        super();
        _inflater = activity.getLayoutInflater();
        this.eventBus = eventBus;
        this.imageLoader = imageLoader;
        this.weatherRepository = weatherRepository;
        this.trafficRepository = trafficRepository;
    }

    public WeatherTrafficAdapterDelegate(Activity activity) {
        super();
        _inflater = activity.getLayoutInflater();

        // Inject required fields through Dagger
        RngApplication.get(activity).component().inject(this);
        // These copies must come after the inject call above; read any earlier, the injected
        // fields are still null and every holder would be built with null services and
        // repositories.
        eventBus = _bus;
        imageLoader = _picasso;
        weatherRepository = _weatherService;
        trafficRepository = _trafficService;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        // Only the entry's type decides whether this delegate handles it; the kind of data object
        // is checked separately in onBindViewHolder.
        return (items.get(position).getType() == Content2.ContentType.WEATHER_TRAFFIC);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = _inflater;

        // Inflate
        View view = inflater.inflate(R.layout.viewholder_weather_traffic, parent, false);

        // Return viewholder
        return new WeatherTrafficViewHolder(
                view,
                eventBus,
                weatherRepository,
                trafficRepository,
                imageLoader);
    }

    /**
     * Payloads are ignored, so every bind is a full bind. If the data is not a WeatherStation the
     * holder is not rebound, but the color mode step below still runs.
     */
    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Get content item
        Content2 something = items.get(position);

        // Get traffic view holder
        WeatherTrafficViewHolder forecast = (WeatherTrafficViewHolder) holder;

        // Edit based on situation...
        if(something.getData() instanceof WeatherStation)
        {
            forecast.bind((WeatherStation) something.getData());
        }

        // Apply the color mode
        if(Utils.isNieuws())
        {
            // The style is read on every bind and only when Utils.isNieuws() is true; otherwise
            // the background and divider keep their current colors.
            ColorModeStyle c = ColorModeManager.Companion.getColorModeStyle();
            // The style getters return color resource ids, which getColor on the row's Resources
            // turns into the color values that are then applied.
            forecast.itemView.setBackgroundColor(forecast.itemView.getResources().getColor(c.getContentBackgroundColor()));

            // The holder's divider can be null, so it is colored only when present; the row
            // background above is set either way.
            if(forecast.divider != null)
            {
                forecast.divider.setBackgroundColor(forecast.itemView.getResources().getColor(c.getSectionBackgroundColor()));
            }
        }
    }
}
