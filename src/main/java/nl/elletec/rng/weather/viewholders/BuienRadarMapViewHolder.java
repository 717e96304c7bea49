/*
 * Shows an animated GIF map in a list row, with a button that opens an app's store page. loadGif
 * starts a Glide GIF request into gifView. The request's listener resizes the view to the image's
 * aspect ratio once the frames arrive. The method then empties Glide's memory cache at once and
 * its disk cache on a new thread. ButterKnife binds the views in the constructor, so the row
 * layout must contain gifView and the button.
 */
package nl.elletec.rng.weather.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;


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
     * Each call starts a fresh request, and both cache clears run as soon as the request is
     * queued, not after it finishes.
     */
    public void loadGif(String url) {
        Glide.with(itemView.getContext())
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default behaviour for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // scale the view's height to the loaded image's aspect ratio
                        if (resource.getIntrinsicHeight() != 0 && gifView.getMeasuredWidth() != 0) {
                            final float aspectRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                            gifView.getLayoutParams().height = (int) (gifView.getMeasuredWidth() / aspectRatio);
                        }
                        // Returning false lets Glide still set the drawable on gifView.
                        return false;
                    }
                })
                .into(gifView);

        Glide.get(itemView.getContext()).clearMemory();

        // Glide only allows clearDiskCache off the main thread, so it runs on a thread of its own.
        new Thread(this::clearDiskCache).start();
    }

    private void clearDiskCache() {
        Glide.get(itemView.getContext()).clearDiskCache();
    }

    @OnClick(R.id.downloadBuienradarButton)
    public void onDownloadBuienradarButtonClicked(View view) {
        UrlUtils.openPlayStore(view.getContext(), "com.supportware.Buienradar", null);
    }
}
