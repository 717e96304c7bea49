/*
 * Shows at most four forecast days in a RecyclerView. setForecast stores the response and triggers
 * a full rebind. getItemCount derives the row count from the stored days. onCreateViewHolder
 * inflates one item layout per holder and hands each holder the same EventBus, repository and
 * Picasso instance. onBindViewHolder passes the day at the row's position to bindDay, which fills
 * the day label, the temperature range and the icon.
 */
package nl.elletec.rng.weather;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.weather.WeatherTextUtils;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.data.entity.weather.WeatherForecastDay;
import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class WeatherForecastListAdapter extends RecyclerView.Adapter<WeatherForecastListAdapter.WeatherForecastItemViewHolder> {
    private Activity activity;
    private boolean isTablet;
    private WeatherForecastResponse forecast;

    protected EventBus eventBus;
    protected Picasso imageLoader;
    /**
     * Not used by the adapter itself; it is only forwarded to each holder it creates.
     */
    protected WeatherRepository weatherService;
    // Set by the old graph (WeatherForecastListAdapter_MembersInjector).
    protected EventBus _bus;
    protected Picasso _picasso;
    protected WeatherService _weatherService;

    public WeatherForecastListAdapter(Activity activity, EventBus eventBus, Picasso imageLoader, WeatherRepository weatherService) {
        this.activity = activity;
        this.isTablet = this.activity.getResources().getBoolean(R.bool.isTablet);
        this.eventBus = eventBus;
        this.imageLoader = imageLoader;
        this.weatherService = weatherService;
    }

    @Override
    public void onBindViewHolder(WeatherForecastItemViewHolder holder, int position) {
        // forecast is not null here, because getItemCount returns 0 while it is null, so no row
        // exists to bind. Positions stay below the cap of four.
        holder.bindDay(forecast.getDays().get(position));
    }

    @Override
    public WeatherForecastItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params from the XML are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_weather_forecast_item, parent, false);

        return new WeatherForecastItemViewHolder(view, eventBus, weatherService, imageLoader);
    }

    public void setForecast(WeatherForecastResponse forecast) {
        this.forecast = forecast;
        // Every visible row is rebound. Passing null empties the list, because getItemCount then
        // returns 0.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        int count = this.forecast == null ? 0 : this.forecast.getDays().size();

        // Caps the rows at four. For example, a forecast of 7 days shows 4 rows, while one of 2
        // days shows 2.
        if (count > 4) count = 4;

        return count;
    }

    public static class WeatherForecastItemViewHolder extends RecyclerView.ViewHolder {
        private WeatherForecastDay day;
        private WeatherRepository weatherService;
        private Picasso imageLoader;
        protected EventBus eventBus;

        /**
         * The bound view fields are public so the binding class in this package can assign and
         * clear them.
         */
        @BindView(R.id.weatherIcon)
        public ImageView weatherIcon;
        @BindView(R.id.day)
        public TextView dayView;
        @BindView(R.id.temperature)
        public TextView temperature;

        public WeatherForecastItemViewHolder(View itemView, EventBus eventBus, WeatherRepository weatherService, Picasso imageLoader) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.eventBus = eventBus;
            this.weatherService = weatherService;
            this.imageLoader = imageLoader;
        }

        public void bindDay(WeatherForecastDay day) {
            this.day = day;

            // Without a date the label is cleared, so a recycled holder does not show its earlier
            // text.
            if (this.day.getDate() != null) {
                this.dayView.setText(WeatherTextUtils.getDayLabel(itemView.getContext(), this.day.getDate()));
            } else {
                this.dayView.setText("");
            }

            // Formats the range as minimum then maximum. For example, a minimum of 3 and a maximum
            // of 9 gives "3° / 9°".
            String temp = String.format("%d\u00B0 / %d\u00B0", this.day.getMinTemperature(), this.day.getMaxTemperature());

            this.temperature.setText(temp);

            // The URL is the environment base URL, then the fixed 116x116 icon path, then the
            // normalized icon code and ".png".
            String url = String.format("%1$s/resources/images/icons/weather/116x116/%2$s.png",
                    AppConfig.environmentUrl("https://www.buienradar.nl"),
                    WeatherTextUtils.normalizeCode(this.day.getIconCode()));

            // Low priority keeps icons behind other image loads, and RGB_565 decodes without alpha
            // at two bytes per pixel. Loading into a reused ImageView makes Picasso cancel the
            // earlier request for that view.
            this.imageLoader.load(url).priority(Picasso.Priority.LOW).config(Bitmap.Config.RGB_565).into(this.weatherIcon);
        }
    }
}
