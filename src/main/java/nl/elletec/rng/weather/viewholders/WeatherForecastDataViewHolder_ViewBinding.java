package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import g6.b_2;
import g6.d_2;

import nl.elletec.rtlnieuws.R;

public class WeatherForecastDataViewHolder_ViewBinding implements Unbinder {
    private WeatherForecastDataViewHolder target;

    private View moreButtonView;

    public WeatherForecastDataViewHolder_ViewBinding(final WeatherForecastDataViewHolder target, View source) {
        this.target = target;

        View view;
        target.weatherText = d_2.e(source, R.id.weatherText, "field 'weatherText'", TextView.class);
        // The more button has no field, only a click listener, so only this view reference is kept
        // for unbind.
        view = d_2.d(source, R.id.moreButton, "method 'onMoreButtonClicked'");
        moreButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onMoreButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeatherForecastDataViewHolder target = this.target;
        // Unbinding twice throws, because this.target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weatherText = null;

        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
