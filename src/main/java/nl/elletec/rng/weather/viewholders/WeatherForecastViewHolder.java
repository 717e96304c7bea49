/*
 * Shows a station's forecast as a four-column grid inside a list row, with a button that opens a
 * forecast page for that station once the user confirms. The constructor builds a nested
 * RecyclerView with its own adapter, which receives each forecast response. bind records the
 * station, disposes the previous request and subscribes to a new one, whose result reaches the
 * adapter on the main thread. On error the previous grid stays. The confirm handler reads the
 * station from the latest bind, so bind must run before a confirmation.
 */
package nl.elletec.rng.weather.viewholders;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.elletec.rng.data.entity.weather.WeatherForecastResponse;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rtlnieuws.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class WeatherForecastViewHolder extends RecyclerView.ViewHolder {
    protected EventBus listener;
    /**
     * Created once per holder and reused across binds; only the forecast data given to it changes.
     */
    private WeatherForecastListAdapter forecastAdapter;
    private WeatherRepository weatherService;
    private WeatherStation station;
    private Disposable forecastSubscription;

    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.moreButton)
    public TextView moreButton;

    public WeatherForecastViewHolder(View view, EventBus listener, Picasso imageLoader, WeatherRepository weatherService) {
        super(view);

        ButterKnife.bind(this, view);

        this.listener = listener;
        this.weatherService = weatherService;

        // The row's context must be an Activity, or this cast throws ClassCastException.
        forecastAdapter = new WeatherForecastListAdapter((Activity) view.getContext(), listener, imageLoader, weatherService);

        LinearLayoutManager layoutManager;
        // GridLayoutManager extends LinearLayoutManager, so it fits the variable, and a span count
        // of 4 puts four items on each row.
        layoutManager = new GridLayoutManager(view.getContext(), 4);
        // With vertical orientation, items fill the four columns left to right and then wrap onto
        // a new row.
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        list.setLayoutManager(layoutManager);
        list.setAdapter(forecastAdapter);
    }

    @OnClick(R.id.moreButton)
    public void onMoreButtonClicked(View view) {
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.weather_leave_app_dialog_title)
                .setMessage(R.string.weather_leave_app_dialog_message)
                .setPositiveButton(R.string.weather_leave_app_dialog_button_yes, (di, button) -> this.onLeaveAppConfirmed(view, di, button))
                .setNegativeButton(R.string.weather_leave_app_dialog_button_cancel, (di, button) -> this.onLeaveAppCancelled(di, button))
                .show();
    }

    private static void onLeaveAppCancelled(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    /**
     * For station id 123 the link becomes ".../NL/123/14daagse". The station comes from the latest
     * bind and must not be null here.
     */
    private void onLeaveAppConfirmed(View view, DialogInterface dialog, int button) {
        dialog.dismiss();

        String link = String.format("https://www.buienradar.nl/weer/plaatsnaam/NL/%d/14daagse", station.getId());
        UrlUtils.openLink(view.getContext(), link);
    }

    public void bind(WeatherStation station) {
        this.station = station;

        // Disposing the old request keeps a late forecast for the previous station from reaching
        // the reused adapter.
        if (forecastSubscription != null) {
            forecastSubscription.dispose();
        }
        forecastSubscription = weatherService
                .getWeatherForecast(station.getId())
                // Results arrive on the io thread; the views are only touched on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForecast, WeatherForecastViewHolder::handleError);

    }

    private void showForecast(WeatherForecastResponse forecastResponse) throws Exception {
        // Hands the whole response to the adapter, which decides how the grid is redrawn.
        forecastAdapter.setForecast(forecastResponse);
    }

    private static void handleError(Throwable t) throws Exception {
        // errors are ignored
    }
}
