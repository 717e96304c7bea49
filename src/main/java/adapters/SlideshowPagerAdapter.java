/*
 * A ViewPager adapter whose pages are bare ImageViews built on demand. instantiateItem creates and
 * attaches the view for a position and returns that view as the page's key, which isViewFromObject
 * compares by identity and destroyItem removes. setSlides only swaps the list that getCount and
 * instantiateItem read, so the pager sees a new list after notifyDataSetChanged.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

/**
 * The pages of the full-screen slideshow: one image a slide, shown whole. A slide without an image
 * shows the placeholder.
 */
public class SlideshowPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final Picasso imageLoader;
    /**
     * Null until setSlides runs; getCount treats null as zero pages.
     */
    private List<Slide> slides;

    public SlideshowPagerAdapter(Activity activity, Picasso imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    /** Does not notify the pager; call notifyDataSetChanged afterwards. */
    public void setSlides(List<Slide> slides) {
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides == null ? 0 : slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Slide slide = slides.get(position);
        String imageUrl = slide.getImage() == null ? null : slide.getImage().getImageUrl();
        // Drawable shown when a load fails: the placeholder when UrlUtils.isProduction is true,
        // the separate Picasso error image otherwise.
        int errorImage = UrlUtils.isProduction() ? R.drawable.placeholder : R.drawable.picasso_error_image;
        // A slide with no image object or no URL, or an adapter given no loader, gets the
        // placeholder without a load.
        if (imageUrl == null || imageLoader == null) {
            imageView.setImageResource(R.drawable.placeholder);
        } else {
            imageLoader.load(imageUrl)
                    .priority(Picasso.Priority.HIGH)
                    .error(errorImage)
                    .into(imageView);
        }
        // The pager only receives the returned object, so the view has to be added to the
        // container here; it fills the whole page.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
