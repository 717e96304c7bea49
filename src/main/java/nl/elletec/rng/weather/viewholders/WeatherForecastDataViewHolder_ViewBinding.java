/*
 * Connects WeatherForecastDataViewHolder to its row. It finds weatherText by id and hooks the
 * moreButton view to onMoreButtonClicked through a debouncing click listener; the holder keeps no
 * field for that view. unbind may run only once; it nulls the text field and removes the listener.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class WeatherForecastDataViewHolder_ViewBinding implements Unbinder {
    private WeatherForecastDataViewHolder target;

    /**
     * The only reference to the button, which unbind needs to detach its listener.
     */
    private View moreButtonView;

    public WeatherForecastDataViewHolder_ViewBinding(final WeatherForecastDataViewHolder target, View source) {
        this.target = target;

        View view;
        target.weatherText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weatherText, "field 'weatherText'", TextView.class);
        // The click method makes the button required in the layout, so a missing id throws here.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.moreButton, "method 'onMoreButtonClicked'");
        moreButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeatherForecastDataViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weatherText = null;

        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
