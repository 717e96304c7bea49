/*
 * Wires BuienRadarMapViewHolder's fields and click handler to views in the row, and undoes this on
 * unbind. The constructor finds gifView and the download button by id and fails if either is
 * absent. It routes the button's clicks through a debouncing listener to
 * onDownloadBuienradarButtonClicked. unbind may run only once; it nulls the holder's fields and
 * detaches the listener.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class BuienRadarMapViewHolder_ViewBinding implements Unbinder {
    private BuienRadarMapViewHolder target;

    /**
     * Kept apart from the holder's field so unbind can still remove the listener after that field
     * is nulled.
     */
    private View downloadBuienradarButtonView;

    public BuienRadarMapViewHolder_ViewBinding(final BuienRadarMapViewHolder target, View source) {
        this.target = target;

        View view;
        target.gifView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.downloadBuienradarButton, "field 'downloadBuienradarButton' and method 'onDownloadBuienradarButtonClicked'");
        target.downloadBuienradarButton = view;
        downloadBuienradarButtonView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap runs the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDownloadBuienradarButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuienRadarMapViewHolder target = this.target;
        if (target == null) {
            // The first unbind nulls target, so a second call ends here with an exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gifView = null;
        target.downloadBuienradarButton = null;

        downloadBuienradarButtonView.setOnClickListener(null);
        downloadBuienradarButtonView = null;
    }
}
