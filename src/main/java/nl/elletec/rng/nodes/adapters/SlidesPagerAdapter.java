/*
 * Pages through a list of slides, one full-size ImageView per page, with the image loaded by the
 * injected Picasso. instantiateItem creates the view, adds it to the container and returns that
 * same view as the page key, which is why isViewFromObject compares by equality and destroyItem
 * removes the object it is given. Tapping a page opens SlideshowActivity with the whole list and
 * that page's position. setSlides supplies the list, and getCount reports zero until it has been
 * called.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SlidesPagerAdapter extends PagerAdapter {
    @Inject protected EventBus _bus;
    @Inject protected Picasso _picasso;
    private Context _context;
    private List<Slide> _slides;

    public SlidesPagerAdapter(Context context) {
        this._context = context;
        RngApplication.get(context).component().inject(this);
    }

    @Override
    public int getCount() {
        return _slides == null ? 0 : _slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the key, so a page matches only its own view.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // A slide without an image object yields a null URL, which is handed to Picasso as it is.
        String imageUrl = _slides.get(position).getImage() == null ? null : _slides.get(position).getImage().getImageUrl();

        int placeholderId;
        // Production builds show the placeholder drawable when a load fails; all other builds show
        // picasso_error_image instead.
        if (Utils.isProd()) {
            placeholderId = R.drawable.placeholder;
        } else {
            placeholderId = R.drawable.picasso_error_image;
        }

        _picasso.load(imageUrl)
                .priority(Picasso.Priority.HIGH)
                .fit()
                .centerCrop()
                .error(placeholderId)
                .into(imageView);

        container.addView(imageView, params);

        // The cast requires the constructor's context to be an Activity; position is captured per
        // page, so tapping page 3 opens the slideshow at index 3.
        imageView.setOnClickListener(view ->
                SlideshowActivity.start((Activity) _context, _slides, position));

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setSlides(List<Slide> slides) {
        // Keeps the caller's list reference, so getCount and instantiateItem read that list
        // directly.
        _slides = slides;
    }

    public List<Slide> getSlides() {
        return _slides;
    }
}
