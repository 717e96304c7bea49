/*
 * Looks up WeatherActualViewHolder's six views by id in the row and assigns them to its fields,
 * throwing if any is missing or of another type. unbind may run only once; it nulls those fields
 * so the holder no longer refers to the views. There are no click listeners to detach.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class WeatherActualViewHolder_ViewBinding implements Unbinder {
    private WeatherActualViewHolder target;

    public WeatherActualViewHolder_ViewBinding(WeatherActualViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view is not an ImageView.
        target.weatherIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
        target.windIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.windIcon, "field 'windIcon'", ImageView.class);
        target.placeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.placeName, "field 'placeName'", TextView.class);
        target.iconDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iconDescription, "field 'iconDescription'", TextView.class);
        target.temperature = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.windText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.windText, "field 'windText'", TextView.class);
    }

    @Override
    public void unbind() {
        WeatherActualViewHolder target = this.target;
        // The first unbind nulls target, so any later call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weatherIcon = null;
        target.windIcon = null;
        target.placeName = null;
        target.iconDescription = null;
        target.temperature = null;
        target.windText = null;
    }
}
