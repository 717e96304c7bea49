/*
 * Hooks WeatherTrafficViewHolder to its row. Four views get click listeners and three of them also
 * fill holder fields, while divider is looked up without a check. Taps on the icon or the
 * temperature go to onWeatherHolderClicked, and taps on the traffic text or icon go to
 * onTrafficHolderClicked, each through a debouncing listener. unbind may run only once; it nulls
 * the holder's four fields, then removes all four listeners through the saved references.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class WeatherTrafficViewHolder_ViewBinding implements Unbinder {
    private WeatherTrafficViewHolder target;

    /**
     * Each saved view lets unbind detach its listener after the matching holder field is gone;
     * trafficIconView has no holder field at all.
     */
    private View weatherIconView;
    private View minMaxTemperatureView;
    /**
     * This binding's own reference to the traffic text view, separate from the holder's field of
     * the same name.
     */
    private View trafficTextView;
    private View trafficIconView;

    public WeatherTrafficViewHolder_ViewBinding(final WeatherTrafficViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView then checks that the view
        // is an ImageView.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.weatherIcon, "field 'weatherIcon' and method 'onWeatherHolderClicked'");
        target.weatherIcon = butterknife.internal.Utils.castView(view, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
        weatherIconView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap posts one event.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeatherHolderClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.minMaxTemperature, "field 'minMaxTemperature' and method 'onWeatherHolderClicked'");
        target.minMaxTemperature = butterknife.internal.Utils.castView(view, R.id.minMaxTemperature, "field 'minMaxTemperature'", TextView.class);
        minMaxTemperatureView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeatherHolderClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.trafficTextView, "field 'trafficTextView' and method 'onTrafficHolderClicked'");
        target.trafficTextView = butterknife.internal.Utils.castView(view, R.id.trafficTextView, "field 'trafficTextView'", TextView.class);
        trafficTextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrafficHolderClicked();
            }
        });
        // divider is optional: findViewById gives null if the id is absent, and no exception is
        // thrown.
        target.divider = source.findViewById(R.id.divider);
        // The traffic icon must be in the layout for its click handler, though the holder keeps no
        // field for it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.trafficIcon, "method 'onTrafficHolderClicked'");
        trafficIconView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrafficHolderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WeatherTrafficViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weatherIcon = null;
        target.minMaxTemperature = null;
        target.trafficTextView = null;
        // divider has no listener, so nulling the field is all unbind does for it.
        target.divider = null;

        weatherIconView.setOnClickListener(null);
        weatherIconView = null;
        minMaxTemperatureView.setOnClickListener(null);
        minMaxTemperatureView = null;
        // This is the binding's own field; the holder's field of the same name is already null.
        trafficTextView.setOnClickListener(null);
        trafficTextView = null;
        trafficIconView.setOnClickListener(null);
        trafficIconView = null;
    }
}
