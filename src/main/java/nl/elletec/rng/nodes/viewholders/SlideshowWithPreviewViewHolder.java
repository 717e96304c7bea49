package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter;
import nl.elletec.rng.utils.LeftOffsetDecoration;
import nl.elletec.rng.utils.CenterSnapHelper;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class SlideshowWithPreviewViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.nextPageButton) public ImageView nextButton;
  @BindView(R.id.previuosPageButton) public ImageView previousButton;
  @BindView(R.id.pager) public ViewPager pager;
  @BindView(R.id.copyright) public TextView copyright;
  @BindView(R.id.link) public TextView linkView;
  @BindView(R.id.text) public TextView text;
  @BindView(R.id.pager_preview) public RecyclerView pagerPreview;

  private SlidesPreviewPagerAdapter previewAdapter = null;

  protected Node node = null;

  private LinearLayoutManager previewLayoutManager;
  private SnapHelper snapHelper;

  public SlideshowWithPreviewViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);

    this.adjustPagerHeight(pager);

    Activity activity = (Activity) view.getContext();

    previewLayoutManager = new LinearLayoutManager(activity);
    previewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    if( pagerPreview != null ) {
      int padding = activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
      LeftOffsetDecoration offsetDecoration = new LeftOffsetDecoration(padding);
      pagerPreview.addItemDecoration(offsetDecoration);

      pagerPreview.setLayoutManager(previewLayoutManager);
      pagerPreview.setHasFixedSize(true);
      snapHelper = new CenterSnapHelper();
      snapHelper.attachToRecyclerView(pagerPreview);
      // Without an item animator, the two notifyItemChanged calls in onPageSelected redraw the
      // highlight at once instead of playing the default change animation.
      pagerPreview.setItemAnimator(null);
    }
  }

  // Sizes the pager to a fixed aspect ratio of the screen width minus the side margins
  private void adjustPagerHeight( ViewPager pager ) {
    DisplayMetrics displayMetrics = new DisplayMetrics();

    Activity activity = (Activity) this.itemView.getContext();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // With widthPixels 1080 and a 16 px margin, width is 1080 - 32 = 1048, and the height below
    // becomes (int)(1048 / 1.6869851f) = 621.
    int width = displayMetrics.widthPixels - 2 * activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);

    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
    layoutParams.height = (int) (width / 1.6869851f);
  }

  public void bindSlides(List<Slide> slides, Picasso imageLoader) {
    Activity activity = (Activity) this.itemView.getContext();

    if( pagerPreview != null ) {
      previewAdapter = new SlidesPreviewPagerAdapter(activity, imageLoader);
      previewAdapter.setNode(node);
      previewAdapter.setSlides(slides);

      final SlideshowWithPreviewViewHolder holder = this;
      // A tap on thumbnail n calls setPage(n), which moves the main pager and in turn fires
      // onPageSelected below.
      previewAdapter.setListener(position -> holder.setPage(position));
      pagerPreview.setAdapter(previewAdapter);
    }

    final SlidesPagerAdapter adapter = new SlidesPagerAdapter(activity);

    adapter.setSlides(slides);

    pager.setAdapter(adapter);

    // Clears listeners from an earlier bind, so a rebound holder does not react to each page
    // change twice.
    pager.clearOnPageChangeListeners();
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Captions and buttons update only when the pager comes to rest, not during a drag.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          int itemPosition = pager.getCurrentItem();
          getPreviewLayoutManager().scrollToPosition(itemPosition);
          showSlide( itemPosition, adapter );
        }
      }

      @Override
      public void onPageSelected(int itemPosition) {
        super.onPageSelected(itemPosition);
        if( previewAdapter != null ) {
          // Read before the selection changes so that both the old and the new thumbnail are
          // rebound; moving from slide 1 to 2 notifies 1 and then 2.
          int previousPosition = previewAdapter.getSelectedPosition();

          previewAdapter.setSelectedPosition(itemPosition);
          previewAdapter.notifyItemChanged(previousPosition);
          previewAdapter.notifyItemChanged(itemPosition);

          getPreviewLayoutManager().scrollToPosition(itemPosition);
        }

      }
    });

    // The listener fires only on page changes, so the first slide's texts are filled here
    // directly.
    showSlide( 0, adapter );
  }

  /**
   * Fills the texts and buttons for the given slide of the adapter's list and does nothing for a
   * null or empty list. index is not clamped, so callers must pass a position the list has.
   */
  @SuppressLint("SetTextI18n")
  public void showSlide( int index, SlidesPagerAdapter adapter ) {

    List<Slide> slides = adapter.getSlides();

    if (slides != null && slides.size() > 0) {
      Slide slide = slides.get(index);

      if (this.text != null) {
        // A null text becomes empty, so a reused view does not keep the previous slide's caption.
        this.text.setText(slide.getText() != null ? slide.getText() : "" );
      }
      if (this.copyright != null) {
        if (slide.getImage() != null && !TextUtils.isEmpty(slide.getImage().getCopyright())) {
          this.copyright.setText(itemView.getContext().getString(R.string.copyright_mark) + slide.getImage().getCopyright());
          this.copyright.setVisibility(View.VISIBLE);
        } else {
          this.copyright.setVisibility(View.GONE);
        }
      }

      if( this.linkView != null ) {
        if( slide.getLink() != null && slide.getLink().getText() != null ) {
          this.linkView.setText(slide.getLink().getText());
          this.linkView.setVisibility(View.VISIBLE);
          final SlideshowWithPreviewViewHolder holder = this;

          // The listener captures this slide, so a tap opens the link of the slide shown when it
          // was set. openLink can read the link because this branch saw it non-null.
          this.linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              holder.openLink(slide, v);
            }
          });
        }
        else {
          this.linkView.setVisibility(View.GONE);
        }
      }
      // With 3 slides, index 0 hides previous and shows next, index 2 shows previous and hides
      // next, and index 1 shows both.
      previousButton.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
      nextButton.setVisibility(index < slides.size() - 1 ? View.VISIBLE : View.GONE);
    }
  }

  private void setPage(int page) {
    pager.setCurrentItem(page);
  }

  private void openLink(Slide slide, View view) {
    Context context = itemView.getContext();

    String url = slide.getLink().getUrl();
    UrlUtils.openLink(context, url);
  }

  public LinearLayoutManager getPreviewLayoutManager() {
    return previewLayoutManager;
  }

  @OnClick(R.id.nextPageButton) @Optional
  public void onNextClicked() {
    // ViewPager clamps the item to its page range, and showSlide hides this button on the last
    // page.
    pager.setCurrentItem(pager.getCurrentItem() + 1);
  }

  @OnClick(R.id.previuosPageButton) @Optional
  public void onPreviousClicked() {
    pager.setCurrentItem(pager.getCurrentItem() - 1);
  }

  public void setNode(Node node) {
    this.node = node;
  }
}
