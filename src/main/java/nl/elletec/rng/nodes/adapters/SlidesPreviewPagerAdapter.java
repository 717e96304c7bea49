/*
 * Shows preview thumbnails for a list of slides, marks one selected position and reports thumbnail
 * taps by index. Callers supply the slides, the selected position, a click listener and optionally
 * a Node whose theme colours the selection marker. None of these setters refreshes the list, so
 * the caller must notify the adapter afterwards. Each bind loads the slide image through Picasso
 * and shows the marker only on the row whose position equals selectedPosition.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class SlidesPreviewPagerAdapter extends RecyclerView.Adapter<SlidesPreviewPagerAdapter.ViewHolder> {

    private List<Slide> slides;
    protected Picasso imageLoader;
    /** Set by the older graph's injector. */
    protected org.greenrobot.eventbus.EventBus _bus;
    private Activity activity;
    private Node node;
    private LayoutInflater layoutInflater;
    /**
     * This defaults to 0, so the first slide shows as selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition;
    private SlidesPreviewPagerAdapter.OnSlideClickListener listener;

    public SlidesPreviewPagerAdapter(Activity activity, Picasso imageLoader) {
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.imageLoader = imageLoader;
    }

    /**
     * Taps are dropped while no listener is set; the tapped view is not passed on.
     */
    private void dispatchClick(int index, View view) {
        if(listener != null) {
            listener.onSlideClick(index);
        }

    }

    @Override
    public void onBindViewHolder(SlidesPreviewPagerAdapter.ViewHolder holder, int position) {
        // The click handler reports the position this row had when it was bound, not a position
        // looked up at tap time.
        final int finalPosition = position;

        // A slide with no image yields a null URL here instead of throwing.
        String mediaUrl = slides.get(position).getImage() == null ? null : slides.get(position).getImage().getImageUrl();

        // Production builds show the normal placeholder when a load fails; other builds show a
        // distinct error image.
        final int errorIcon = UrlUtils.isProduction() ? R.drawable.placeholder : R.drawable.picasso_error_image;
        imageLoader.load(mediaUrl)
                .priority(Picasso.Priority.HIGH)
                .fit()
                .centerCrop()
                .error(errorIcon)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(view -> dispatchClick(finalPosition, view));

        // With selectedPosition 2, only row 2 shows the marker; the rest are GONE and take no
        // layout space.
        holder.selectionView.setVisibility(selectedPosition != position ? View.GONE : View.VISIBLE);

        // Without a node, the marker keeps whatever colour it already has, from the layout or from
        // an earlier bind of a recycled holder.
        if (this.node != null) {
            int color = StyleSheetManager.Companion.getStyleSheetForTheme(this.node.getTheme()).getPrimaryColor();
            holder.selectionView.setBackgroundColor(activity.getResources().getColor(color));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public SlidesPreviewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_slideshow_preview, parent, false);
        return new SlidesPreviewPagerAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null slide list, as before setSlides is called, gives zero rows.
        return slides == null ? 0 : slides.size();
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnSlideClickListener listener) {
        this.listener = listener;
    }

    public void setSlides(List<Slide> slides) {
        this.slides = slides;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.selection_view)
        View selectionView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public interface OnSlideClickListener {

        void onSlideClick(int index);
    }
}
