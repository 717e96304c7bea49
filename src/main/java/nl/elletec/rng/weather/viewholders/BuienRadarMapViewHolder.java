package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bc.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import mc.c_2;

import nl.elletec.rng.utils.UrlUtils;

import rc.f_2;

import sc.h_2;

import zb.a_2;

public class BuienRadarMapViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gifView)
    public ImageView gifView;
    @BindView(R.id.downloadBuienradarButton)
    public View downloadBuienradarButton;

    public BuienRadarMapViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Loads the image at url into gifView and, once it arrives, resizes the view's height to match
     * the image's shape.
     */
    public void loadGif(String url) {
        Glide.u(itemView.getContext())
                .l()
                .L0(url)
                .J0(new f_2<c_2>() {
                    @Override
                    public boolean b(q_2 e, Object model, h_2<c_2> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean a(c_2 resource, Object model, h_2<c_2> target, a_2 dataSource, boolean isFirstResource) {
                        // scale the view's height to the loaded image's aspect ratio
                        if (resource.getIntrinsicHeight() != 0 && gifView.getMeasuredWidth() != 0) {
                            // For example, a 400x300 image gives a ratio of 1.333, so a measured
                            // width of 1080 makes the height 810. The guard above skips a zero
                            // intrinsic height and a view that has not been measured yet.
                            final float aspectRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                            gifView.getLayoutParams().height = (int) (gifView.getMeasuredWidth() / aspectRatio);
                        }
                        return false;
                    }
                })
                .H0(gifView);

        Glide.d(itemView.getContext()).c();

        // clearDiskCache runs on its own thread, so it may still be running after loadGif returns.
        new Thread(this::clearDiskCache).start();
    }

    private void clearDiskCache() {
        Glide.d(itemView.getContext()).b();
    }

    @OnClick(R.id.downloadBuienradarButton)
    public void onDownloadBuienradarButtonClicked(View view) {
        UrlUtils.openPlayStore(view.getContext(), "com.supportware.Buienradar", null);
    }
}
