/*
 * Shows a weather report text in a list row, with a button that opens the full report on a web
 * page once the user confirms in a dialog. load subscribes to the repository's report stream and
 * writes the description into weatherText on the main thread. On error the text stays as it was.
 * The dialog's two buttons each dismiss it, and only the positive one goes on to open the link
 * through UrlUtils.
 */
package nl.elletec.rng.weather.viewholders;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.elletec.rng.data.entity.weather.WeatherData;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WeatherForecastDataViewHolder extends RecyclerView.ViewHolder {
    protected EventBus listener;
    private WeatherRepository weatherService;

    @BindView(R.id.weatherText)
    public TextView weatherText;

    public WeatherForecastDataViewHolder(View itemView, EventBus listener, WeatherRepository weatherService) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
        this.weatherService = weatherService;
    }

    @OnClick(R.id.moreButton)
    public void onMoreButtonClicked(View view) {
        // The clicked view is captured so the confirm handler can still get a Context after the
        // dialog closes.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.weather_leave_app_dialog_title)
                .setMessage(R.string.weather_leave_app_dialog_message)
                .setPositiveButton(R.string.weather_leave_app_dialog_button_yes, (di, button) -> this.onLeaveAppConfirmed(view, di, button))
                .setNegativeButton(R.string.weather_leave_app_dialog_button_cancel, (di, button) -> this.onLeaveAppCancelled(di, button))
                .show();
    }

    /**
     * Dismisses the dialog before opening the link, so it is gone when the user comes back to the
     * app.
     */
    private static void onLeaveAppConfirmed(View view, DialogInterface dialog, int button) {
        dialog.dismiss();

        UrlUtils.openLink(view.getContext(), "https://www.buienradar.nl/nederland/weerbericht/weerbericht");
    }

    /**
     * Only closes the dialog and leaves the row as it is.
     */
    private static void onLeaveAppCancelled(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    private void showData(WeatherData data) throws Exception {
        weatherText.setText(data.getDescription());
    }

    private static void handleError(Throwable t) throws Exception {
        // errors are ignored
    }

    /**
     * Each call makes a new request, and the text changes only when a report arrives.
     */
    public void load() {
        weatherService
                .getWeatherReport()
                // Results arrive on the io thread; the views are only touched on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showData, WeatherForecastDataViewHolder::handleError);
    }
}
