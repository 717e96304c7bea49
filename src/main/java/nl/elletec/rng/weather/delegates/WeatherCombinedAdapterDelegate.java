package nl.elletec.rng.weather.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.weather.viewholders.BuienRadarMapViewHolder;
import nl.elletec.rng.weather.viewholders.WeatherActualViewHolder;
import nl.elletec.rng.weather.viewholders.WeatherForecastDataViewHolder;
import nl.elletec.rng.weather.viewholders.WeatherForecastViewHolder;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * Claims list items of type WEATHER_COMBINED and shows each as one card built from four child
 * holders: radar map, current weather, forecast and forecast data. Two constructors supply the
 * shared EventBus, repository and Picasso instance. One takes them directly, and the other fills
 * the underscore fields through the application component and copies them across. Each created
 * holder receives the same three collaborators and builds its child holders on its bound
 * containers. onBindViewHolder passes the item's WeatherStation to bindStation, which refreshes
 * all four.
 */
public class WeatherCombinedAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;
    protected Activity activity;
    protected EventBus eventBus;
    protected WeatherRepository weatherService;
    protected Picasso imageLoader;

    // Set by the old graph (WeatherCombinedAdapterDelegate_MembersInjector) for the older list
    // adapter's constructor below.
    protected EventBus _bus;
    protected Picasso _picasso;
    protected WeatherService _weatherService;

    /**
     * The older list adapter (ContentAdapter) builds this delegate from the activity alone and
     * injects it through the old graph, whose WeatherService is its weather repository.
     */
    public WeatherCombinedAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        // Injection must run before the three copies below. Otherwise _bus, _picasso and
        // _weatherService are still null, and every holder would receive nulls.
        RngApplication.get(activity).component().inject(this);
        this.eventBus = _bus;
        this.imageLoader = _picasso;
        this.weatherService = _weatherService;
    }
    
    public WeatherCombinedAdapterDelegate(Activity activity, EventBus eventBus, WeatherRepository weatherService, Picasso imageLoader) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.eventBus = eventBus;
        this.weatherService = weatherService;
        this.imageLoader = imageLoader;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view. The parent is passed
        // only so the layout params are kept.
        return new WeatherCombinedViewHolder(inflater.inflate(R.layout.viewholder_weather_combined, parent, false), this.eventBus, this.imageLoader, this.weatherService);
    }
    
    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // The enum constant is compared by identity, so only items typed exactly WEATHER_COMBINED
        // are handled here.
        return items.get(position).getType()== Content2.ContentType.WEATHER_COMBINED;
    }
    
    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        WeatherCombinedViewHolder weatherHolder = (WeatherCombinedViewHolder)holder;
        
        Content2 item = items.get(position);
        
        // Items whose data is not a WeatherStation, including null data, are skipped, so a reused
        // holder keeps showing its previous station.
        if (item.getData() instanceof WeatherStation) {
            WeatherStation station = (WeatherStation)item.getData();
            weatherHolder.bindStation(station);
        }
    }
    
    /**
     * Owns one child holder per container, and they all share the collaborators passed in.
     */
    static class WeatherCombinedViewHolder extends RecyclerView.ViewHolder {
        private EventBus eventBus;
        private WeatherRepository weatherService;
        private Picasso imageLoader;
        private BuienRadarMapViewHolder mapViewHolder;
        private WeatherActualViewHolder actualViewHolder;
        private WeatherForecastViewHolder forecastViewHolder;
        private WeatherForecastDataViewHolder forecastDataViewHolder;
        
        @BindView(R.id.weatherDataView)
        public ViewGroup weatherDataView;
        
        @BindView(R.id.weatherForecastView)
        public ViewGroup weatherForecastView;
        
        @BindView(R.id.weatherActualView)
        public ViewGroup weatherActualView;
        
        @BindView(R.id.mapView)
        public ViewGroup mapView;
        
        public WeatherCombinedViewHolder(View itemView, EventBus eventBus, Picasso imageLoader, WeatherRepository weatherService) {
            super(itemView);
            this.eventBus = eventBus;
            this.imageLoader = imageLoader;
            this.weatherService = weatherService;
            
            // Binding must come before the child holders are built, because they receive the bound
            // containers. Built any earlier, they would get null views.
            ButterKnife.bind(this, itemView);
            
            this.mapViewHolder = new BuienRadarMapViewHolder(this.mapView);
            this.actualViewHolder = new WeatherActualViewHolder(this.weatherActualView, this.eventBus, this.weatherService, this.imageLoader);
            this.forecastViewHolder = new WeatherForecastViewHolder(this.weatherForecastView, this.eventBus, this.imageLoader, this.weatherService);
            this.forecastDataViewHolder = new WeatherForecastDataViewHolder(this.weatherDataView, this.eventBus, this.weatherService);
        }
        
        public void bindStation(WeatherStation station) {
            // Each child holder is recreated only if it is null and is then rebound. As a result,
            // the radar image reloads and the download button becomes visible on every bind.
            if (this.mapViewHolder == null) this.mapViewHolder = new BuienRadarMapViewHolder(this.mapView);
            // The radar map address goes through environmentUrl, like the other weather URLs.
            this.mapViewHolder.loadGif(AppConfig.environmentUrl("https://api.buienradar.nl/image/1.0/radarmapnl"));
            this.mapViewHolder.downloadBuienradarButton.setVisibility(View.VISIBLE);
            
            if (this.actualViewHolder == null) this.actualViewHolder = new WeatherActualViewHolder(this.weatherActualView, this.eventBus, this.weatherService, this.imageLoader);
            this.actualViewHolder.bindStation(station);
            
            if (this.forecastViewHolder == null) this.forecastViewHolder = new WeatherForecastViewHolder(this.weatherForecastView, this.eventBus, this.imageLoader, this.weatherService);
            this.forecastViewHolder.bind(station);
            
            if (this.forecastDataViewHolder == null) this.forecastDataViewHolder = new WeatherForecastDataViewHolder(this.weatherDataView, this.eventBus, this.weatherService);
            // The forecast data holder is not given the station. It loads on its own through the
            // repository it was built with.
            this.forecastDataViewHolder.load();
        }
    }
}
