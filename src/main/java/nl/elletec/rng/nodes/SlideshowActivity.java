package nl.elletec.rng.nodes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.SlideshowPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.parceler.Parcels;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.widget.OffsetCirclePageIndicator;
import nl.elletec.rtlnieuws.R;

/**
 * Shows the slides passed in through the intent in a pager.
 */
public class SlideshowActivity extends HiltActivityBase {

    /**
     * Injected from HiltActivityBase's context-available listener, which runs during
     * super.onCreate, so the field is set before onCreate builds the pager adapter.
     */
    protected Picasso dataSource;

    // View bindings
    @BindView(R.id.pager)
    protected ViewPager _pager;
    @BindView(R.id.pageIndicator)
    protected OffsetCirclePageIndicator _pageIndicator;
    /**
     * The arrow buttons are optional bindings and can be null, which is why showSlide checks them
     * before use.
     */
    @BindView(R.id.nextPageButton)
    public ImageView nextButton;
    @BindView(R.id.previuosPageButton)
    public ImageView previousButton;
    @BindView(R.id.title)
    protected TextView _title;
    @BindView(R.id.summary)
    protected TextView _summary;
    @BindView(R.id.rotate)
    protected TextView _rotate;
    @BindView(R.id.progressBarWrapper)
    protected View _progressBarWrapper;

    @BindView(R.id.infoBox)
    protected View _infoBox;

    @BindView(R.id.closeButton)
    protected View _closeButton;

    // State
    private SlideshowPagerAdapter pagerAdapter;
    /**
     * This can be null after onCreate. In that case onSlidesLoaded shows the error dialog instead
     * of slides.
     */
    private List<Slide> slides;
    protected android.app.AlertDialog errorDialog;
    /**
     * Full-display size in pixels, read in onCreate and on each configuration change. Only the
     * width is used, to size the pager in portrait.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * The slides are wrapped with Parcels.wrap under the "slideshow" key, and onCreate unwraps them with
     * Parcels.unwrap under the same key. Position is the page to open and falls back to 0 when absent.
     */
    public static void start(Activity context, List<Slide> slides, int position) {
        Intent intent = new Intent(context, SlideshowActivity.class);
        // Pass the slideshow data to this activity
        intent.putExtra("slideshow", Parcels.wrap(slides));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Position must be a valid index into slides. A null label or text shows as empty, and an
     * empty title is hidden. The previous arrow hides on the first slide and the next arrow on the
     * last; with 5 slides, position 4 hides next.
     */
    private void showSlide(int position) {
        Slide slide = slides.get(position);

        String title = "";
        String summary = "";

        if (slide.getLabel() != null) {
            title = slide.getLabel();
        }

        if(_title != null) {
            _title.setText(title);
            _title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }

        if (slide.getText() != null) {
            summary = slide.getText();
        }

        // Unlike _title, _summary is used without a null check.
        _summary.setText(summary);
        if (previousButton != null) {
            previousButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(position < slides.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Resources.getSystem() reports the whole display rather than this window.
     */
    private void readScreenSize() {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // screenWidth is re-read here, so the portrait height uses the width of the new
        // orientation.
        readScreenSize();
        applyOrientation(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout so we can bind the view fields
        setContentView(R.layout.activity_slideshow);

        // Bind the views
        ButterKnife.bind(this);

        // This must run before applyOrientation, because the portrait pager height is derived from
        // screenWidth.
        readScreenSize();

        // Get a reference to the slideshow data and the desired image position (if provided)
        slides = (List<Slide>) Parcels.unwrap(getIntent().getParcelableExtra("slideshow"));
        int position = getIntent().getIntExtra("position", 0);

        // Create the view pager adapter
        pagerAdapter = new SlideshowPagerAdapter(this, dataSource);

        // Show the pager and create a callback on page selection
        _pager.setAdapter(pagerAdapter);
        // Keeps the title, summary and arrows in step with swipes and with the arrow buttons,
        // which also move the pager.
        _pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                SlideshowActivity.this.showSlide(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // This shows slide 0 first. setCurrentItem then fires onPageSelected for any other
        // position. For position 0 no callback fires, but slide 0 is already on screen.
        this.onSlidesLoaded(slides);

        // Placed after binding and readScreenSize, since it reads _pager's layout params and
        // screenWidth.
        applyOrientation(getResources().getConfiguration().orientation);
        // Show a specific image if provided
        _pager.setCurrentItem(position);
    }

    /**
     * Hides the progress bar, shows the slides and updates the page indicator.
     *
     * @param slides The slides passed in through the intent
     */
    private void onSlidesLoaded(List<Slide> slides) {
        // No slides; show an alert dialog
        if (slides == null) {
            // Early return: the progress bar stays visible and the adapter stays empty behind the
            // dialog.
            showError(getString(R.string.cannot_load_application));
            return;
        }

        // Hide the "Loading" bar
        if (_progressBarWrapper != null) {
            _progressBarWrapper.setVisibility(View.GONE);
        }

        // Update the page view and indicator
        pagerAdapter.setSlides(slides);
        pagerAdapter.notifyDataSetChanged();
        showSlide(0);
        if (_pageIndicator != null) {
            // The indicator is bound only after the adapter holds the slides, so it sees the full
            // page count.
            _pageIndicator.bindViewPager(_pager, 0);
        }
    }

    /**
     * In landscape, the pager fills the parent in fullscreen and the close button replaces the
     * rotate hint. In portrait, the height is two thirds of the screen width, e.g. 1080 px gives
     * 720 px. Landscape leaves _infoBox unchanged.
     */
    private void applyOrientation(int orientation) {
        // This cast requires the pager's parent in activity_slideshow to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _pager.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (_rotate != null) {
                _rotate.setVisibility(View.GONE);
            }
            if (_closeButton != null) {
                _closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            exitFullscreen();
            layoutParams.height = Math.round(screenWidth / 3f * 2f);
            if (_infoBox != null) {
                _infoBox.setVisibility(View.VISIBLE);
            }
            if (_rotate != null) {
                _rotate.setVisibility(View.VISIBLE);
            }
            if (_closeButton != null) {
                _closeButton.setVisibility(View.GONE);
            }
        }
        // Reassigning the params makes the pager lay out again with the changed height.
        _pager.setLayoutParams(layoutParams);
    }

    /**
     * Error dialogs cannot be cancelled; their only button closes the activity.
     *
     * @param errorMessage A message explaining the cause of the error, so that the user can understand the issue.
     */
    public void showError(String errorMessage) {
        // Only one error dialog is kept; an older visible one is dismissed first.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.problem))
                .setMessage(errorMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SlideshowActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .create();

        // A finishing activity gets no dialog; the new one is still stored in errorDialog.
        if (!this.isFinishing()) {
            errorDialog.show();
        }
    }

    private void enterFullscreen() {
        View decorView = getWindow().getDecorView();
        // IMMERSIVE keeps the bars hidden until the user swipes from a screen edge.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);

    }

    private void exitFullscreen() {
        View decorView = getWindow().getDecorView();
        // The LAYOUT_ flags are kept so content does not shift when the bars come back. Dropping
        // the HIDE flags shows the bars again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    @OnClick(R.id.closeButton)
    @Optional
    public void onCloseButtonClicked() {
        this.finish();
    }

    @OnClick(R.id.nextPageButton)
    @Optional
    public void onNextClicked() {
        // ViewPager clamps the index to the adapter range, so pressing next on the last page
        // leaves the pager where it is.
        _pager.setCurrentItem(_pager.getCurrentItem() + 1);
    }

    @OnClick(R.id.previuosPageButton)
    @Optional
    public void onPreviousClicked() {
        _pager.setCurrentItem(_pager.getCurrentItem() - 1);
    }

}
