/*
 * Fills a row with current weather for one station: its name, the temperature, a Picasso-loaded
 * icon with a text description, and wind direction and force. bindStation disposes any earlier
 * request, blanks the views and cancels a pending icon load, so a recycled row shows no stale
 * data. It then subscribes to the repository's current-weather stream, whose results land on the
 * main thread in updateWeather. On error the row stays blank apart from the station name.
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

import app.weather.WeatherTextUtils;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.data.entity.weather.WeatherActualResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rtlnieuws.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class WeatherActualViewHolder extends RecyclerView.ViewHolder {
    protected EventBus listener;
    private WeatherStation station;
    private WeatherRepository weatherService;
    private Picasso imageLoader;
    /**
     * Holds the request from the latest bindStation, so a rebind can cancel it before an old
     * result overwrites the new station's views.
     */
    private Disposable subscription;

    @BindView(R.id.weatherIcon)
    public ImageView weatherIcon;
    @BindView(R.id.windIcon)
    public ImageView windIcon;
    @BindView(R.id.placeName)
    public TextView placeName;
    @BindView(R.id.iconDescription)
    public TextView iconDescription;
    @BindView(R.id.temperature)
    public TextView temperature;
    @BindView(R.id.windText)
    public TextView windText;

    public WeatherActualViewHolder(View itemView, EventBus listener, WeatherRepository weatherService, Picasso imageLoader) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
        this.weatherService = weatherService;
        this.imageLoader = imageLoader;
    }

    /**
     * The icon code is normalized once and used for both the icon URL and the description, so the
     * two match. A temperature of 12.3, for example, shows as "12.3°C".
     */
    private void updateWeather(WeatherActualResponse data) throws Exception {
        final String temperatureString = data.getTemperature() + "°C";
        temperature.setText(temperatureString);
        final String code = WeatherTextUtils.normalizeCode(data.getIconCode());
        // The base comes from AppConfig.environmentUrl, given the site address, and the normalized
        // code becomes the file name, for example code "a" gives ".../116x116/a.png".
        final String iconUrl = String.format("%1$s/resources/images/icons/weather/116x116/%2$s.png", AppConfig.environmentUrl("https://www.buienradar.nl"), code);

        imageLoader.load(iconUrl)
                .priority(Picasso.Priority.LOW)
                .config(Bitmap.Config.RGB_565)
                .into(weatherIcon);

        iconDescription.setText(WeatherTextUtils.getWeatherDescription(itemView.getContext(), code));

        // A direction "NW" with speed 5 shows as "NW 5".
        windText.setText(String.format("%s %d", data.getWindDirection(), data.getWindspeedBft()));
        // setRotation turns the wind icon clockwise by the reported number of degrees.
        windIcon.setRotation(data.getWindDirectionDegrees());
    }

    private static void handleError(Throwable t) throws Exception {
        // errors are ignored
    }

    public void bindStation(WeatherStation station) {
        this.station = station;

        // Disposing first stops a late result for the previous station from reaching these views
        // once the holder is recycled.
        if (subscription != null) {
            subscription.dispose();
        }

        placeName.setText(station.getName());
        temperature.setText("");
        iconDescription.setText("");
        windText.setText("");
        // Cancelling before clearing the drawable keeps an earlier icon request from drawing into
        // the view after it has been blanked.
        imageLoader.cancelRequest(weatherIcon);
        weatherIcon.setImageDrawable(null);

        subscription = weatherService
                .getActualWeather(station.getWeatherStationId())
                // Results arrive on the io thread; the views are only touched on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateWeather, WeatherActualViewHolder::handleError);
    }

}
