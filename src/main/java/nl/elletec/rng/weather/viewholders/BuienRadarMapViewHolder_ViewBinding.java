package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import g6.b_2;
import g6.d_2;

import nl.elletec.rtlnieuws.R;

public class BuienRadarMapViewHolder_ViewBinding implements Unbinder {
    private BuienRadarMapViewHolder target;

    private View downloadBuienradarButtonView;

    /**
     * Looks up both views by id and sends clicks on the download button to
     * onDownloadBuienradarButtonClicked.
     */
    public BuienRadarMapViewHolder_ViewBinding(final BuienRadarMapViewHolder target, View source) {
        this.target = target;

        View view;
        target.gifView = d_2.e(source, R.id.gifView, "field 'gifView'", ImageView.class);
        view = d_2.d(source, R.id.downloadBuienradarButton, "field 'downloadBuienradarButton' and method 'onDownloadBuienradarButtonClicked'");
        target.downloadBuienradarButton = view;
        // Kept separately so unbind can still remove the listener after the target's fields are
        // cleared.
        downloadBuienradarButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onDownloadBuienradarButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuienRadarMapViewHolder target = this.target;
        // A second unbind throws instead of clearing twice, because this.target is nulled on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gifView = null;
        target.downloadBuienradarButton = null;

        downloadBuienradarButtonView.setOnClickListener(null);
        downloadBuienradarButtonView = null;
    }
}
