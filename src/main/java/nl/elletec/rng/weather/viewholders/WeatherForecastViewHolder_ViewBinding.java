/*
 * Binds WeatherForecastViewHolder's nested list and more button by id, and sends button clicks
 * through a debouncing listener to onMoreButtonClicked. The button is both a holder field, checked
 * to be a TextView, and a click source, so a separate reference is kept for removing its listener.
 * unbind may run only once; it clears the fields and the listener.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class WeatherForecastViewHolder_ViewBinding implements Unbinder {
    private WeatherForecastViewHolder target;

    private View moreButtonView;

    public WeatherForecastViewHolder_ViewBinding(final WeatherForecastViewHolder target, View source) {
        this.target = target;

        View view;
        target.list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton' and method 'onMoreButtonClicked'");
        // castView throws, naming the field, if the view found is not a TextView.
        target.moreButton = butterknife.internal.Utils.castView(view, R.id.moreButton, "field 'moreButton'", TextView.class);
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
        WeatherForecastViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list = null;
        target.moreButton = null;

        // The listener is removed through the saved reference, because target.moreButton was
        // nulled just above.
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
