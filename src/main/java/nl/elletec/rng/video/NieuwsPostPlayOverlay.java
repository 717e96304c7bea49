/*
 * Fills the post play overlay with the next item's title, shortened duration and thumbnail, and
 * turns countdown ticks into progress on a 0 to 1000 scale. The image loader arrives by injection
 * in the parent constructor, after initView has run.
 */
package nl.elletec.rng.video;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class NieuwsPostPlayOverlay extends HiltPostPlayOverlay {

    @BindView(R.id.duration) public TextView duration;
    /**
     * Bound to the same view id as the base nextVideoTitle field, so both names refer to one view
     * and the title set by super is written again here.
     */
    @BindView(R.id.nextVideoTitle) public TextView title;
    @BindView(R.id.image) public AspectRatioImageView image;
    protected Picasso imageLoader;

    @Override
    protected void initView() {
        super.initView();
        // Raises the scale from the default 100 to 1000; initView runs from the base constructor
        // after binding, so progressBar is already set.
        progressBar.setMax(1000);
    }

    @Override
    public void setNextItem(BaseSectionItem item) {
        // Called first so the countdown restarts and the play button's visibility is settled even
        // when item is null.
        super.setNextItem(item);
        if (item == null) {
            return;
        }
        String titleText = item.getTitle();
        String thumbUrl = item.getThumbUrl();

        UrlUtils.setTextOrHide(title, titleText);
        String durationValue = item.getDuration();
        if (durationValue != null) {
            // Removes a leading zero hour part, e.g. "00:03:25" becomes "03:25".
            durationValue = durationValue.replaceFirst("^00:(?=\\d+:)", "");
            UrlUtils.setTextOrHide(duration, durationValue);
        }

        // image is bound optionally and is null in layouts without it.
        if (image != null) {
            image.setAspectRatio(1.65f);
            if (!TextUtils.isEmpty(thumbUrl)) {
                // When isProduction is true, a failed load shows the placeholder; otherwise a
                // separate error image.
                int errorImage = UrlUtils.isProduction() ? R.drawable.placeholder : R.drawable.picasso_error_image;
                imageLoader
                        .load(thumbUrl)
                        .error(errorImage)
                        .priority(Picasso.Priority.LOW)
                        .placeholder(R.drawable.placeholder)
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(image);
            } else {
                image.setImageResource(R.drawable.placeholder);
            }
        }
    }

    public NieuwsPostPlayOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void updateProgress(Long t) {
        // Scales a tick by 10: t = 50 gives 500, and the last tick, 99, gives 990 of 1000.
        int value =(int) (t * 1000 / 100);
        progressBar.setProgress(value);
    }

    @Override
    public void setProgress(Long t) {
        // Ticks arrive off the main thread, so the update is posted through a view to run on the
        // UI thread.
        playNextButton.post(() -> updateProgress(t));
    }
}
