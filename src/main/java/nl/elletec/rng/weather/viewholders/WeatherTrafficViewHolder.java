/*
 * Shows a compact row with one station's current temperature and weather icon beside a traffic
 * summary, and turns taps into navigation. bind starts two independent requests, current weather
 * and traffic data, each observed on the main thread with its own silent error handler, so one can
 * fill in while the other fails. A tap on the weather part or the traffic part posts a
 * MenuSelectedEvent on the event bus. The event carries a page URL built from AppConfig's base URL
 * and is marked as coming from the dashboard.
 */
package nl.elletec.rng.weather.viewholders;

import com.squareup.picasso.Picasso;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.weather.WeatherTextUtils;

import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.data.entity.TrafficData;
import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import io.reactivex.disposables.CompositeDisposable;

import nl.elletec.rng.events.MenuSelectedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WeatherTrafficViewHolder extends RecyclerView.ViewHolder {
    protected EventBus listener;
    private TrafficRepository trafficService;
    private WeatherRepository weatherService;
    private Picasso imageLoader;
    private WeatherStation station;
    /**
     * Holds every subscription bind makes, weather and traffic together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.weatherIcon)
    public ImageView weatherIcon;
    @BindView(R.id.minMaxTemperature)
    public TextView minMaxTemperature;
    @BindView(R.id.trafficTextView)
    public TextView trafficTextView;
    @BindView(R.id.divider)
    public View divider;


    public WeatherTrafficViewHolder(View itemView, EventBus listener, WeatherRepository weatherService, TrafficRepository trafficService, Picasso imageLoader) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
        this.trafficService = trafficService;
        this.weatherService = weatherService;
        this.imageLoader = imageLoader;
    }

    private static void handleWeatherError(Throwable t) throws Exception {
        // errors are ignored
    }

    private static void handleTrafficError(Throwable t) throws Exception {
        // errors are ignored
    }

    private void showWeather(WeatherActualResponse data) throws Exception {
        // Math.round rounds half up, so 12.5 shows "13°" and -2.5 shows "-2°". Unlike
        // WeatherActualViewHolder, this row drops the decimals.
        final String temperatureString = String.format("%d°", Math.round(data.getTemperature()));
        minMaxTemperature.setText(temperatureString);

        // Same icon path as the actual-weather row, built from the normalized icon code.
        final String iconUrl = String.format("%1$s/resources/images/icons/weather/116x116/%2$s.png",
                AppConfig.environmentUrl("https://www.buienradar.nl"), WeatherTextUtils.normalizeCode(data.getIconCode()));


        imageLoader.load(iconUrl)
                .priority(Picasso.Priority.LOW)
                .config(Bitmap.Config.RGB_565)
                .into(weatherIcon);

    }

    private void showTraffic(TrafficData data) throws Exception {
        // The number of files and the total length divided by 1000 are passed in that order to the
        // traffic_files_length string resource.
        String description = itemView.getResources().getString(
                R.string.traffic_files_length,
                data.getNumberOfFiles(),
                data.getTotalLength() / 1000);

        trafficTextView.setText(description);
    }

    /**
     * A tap on either the icon or the temperature lands here, and the handler takes no view
     * argument.
     */
    @OnClick({R.id.weatherIcon, R.id.minMaxTemperature})
    public void onWeatherHolderClicked() {
        MenuItem menuItem = new MenuItem();

        // The base URL plus "weer" goes in an otherwise empty MenuItem, and whatever handles
        // MenuSelectedEvent on the bus does the navigation.
        menuItem.setUrl(AppConfig.getBaseUrl() + "weer");
        listener.post(new MenuSelectedEvent(menuItem, MenuSelectedEvent.MenuSource.DASHBOARD));
    }

    @OnClick({R.id.trafficTextView, R.id.trafficIcon})
    public void onTrafficHolderClicked() {
        MenuItem menuItem = new MenuItem();

        // The traffic URL passes through UrlUtils.appendApiParams with "html_body"; the weather
        // link above does not.
        menuItem.setUrl(UrlUtils.appendApiParams(AppConfig.getBaseUrl() + "verkeer", "html_body"));
        listener.post(new MenuSelectedEvent(menuItem, MenuSelectedEvent.MenuSource.DASHBOARD));
    }

    public void bind(WeatherStation stationData) {
        this.station = stationData;

        // Weather is looked up by the station's weather-station id, not by getId as the forecast
        // row does.
        disposables.add(weatherService
                .getActualWeather(stationData.getWeatherStationId())
                // Results arrive on the io thread; the views are only touched on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWeather, WeatherTrafficViewHolder::handleWeatherError));

        // The traffic request takes no station argument, so every bind makes the same request.
        disposables.add(trafficService
                .getTrafficData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTraffic, WeatherTrafficViewHolder::handleTrafficError));
    }
}
