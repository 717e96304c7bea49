package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.Slide;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.OffsetCirclePageIndicator;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class SlideshowAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    private Activity activity;
    protected Picasso _picasso;
    protected AppConfig _configService;

    public SlideshowAdapterDelegate(Activity activity, Picasso _picasso, AppConfig _configService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._picasso = _picasso;
        this._configService = _configService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (SlideshowAdapterDelegate_MembersInjector).
     */
    public SlideshowAdapterDelegate(Activity activity) {
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    private void applyPagerAspectRatio(ViewPager pager) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int marginSides = activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
        // The available width is the display width minus the horizontal article margin on both
        // sides.
        int imageWidth = displayMetrics.widthPixels - marginSides * 2;

        // Pager height derived from the available width at a fixed aspect ratio.
        pager.getLayoutParams().height = (int) (imageWidth / 1.6869851f);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_SLIDESHOW;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

        SlideshowViewHolder viewHolder = (SlideshowViewHolder) holder;
        Content2 data = items.get(position);

        // A new adapter is made on every bind, so slides from a previous row bound to this holder
        // are not reused.
        SlidesPagerAdapter adapter = new SlidesPagerAdapter(activity);

        if (data.getData() instanceof BaseSectionItem) {
            adapter.setSlides(((BaseSectionItem) data.getData()).getSlides());
            UrlUtils.setTextOrHide(viewHolder.lead, null);
        } else if(data.getData() instanceof Node) {
            Node node = (Node) data.getData();
            adapter.setSlides(node.getSlides());
            // The lead is set only for Node and Paragraph content. A BaseSectionItem has no lead,
            // so the lead view is hidden.
            String text = node.getLead();
            UrlUtils.setTextOrHide(viewHolder.lead, text);
        } else if (data.getData() instanceof Paragraph){
            Paragraph paragraph = (Paragraph) data.getData();
            // When there is no slideshow, the pager is bound without slides and the caption is
            // cleared.
            if (paragraph.getSlideshow() == null) {
                // An empty list rather than null, so bindSlide finds no slide and the caption
                // stays cleared as it is set here.
                adapter.setSlides(new ArrayList<Slide>());
                viewHolder.label.setVisibility(View.GONE);
                viewHolder.text.setText("");
            } else {
                adapter.setSlides(paragraph.getSlideshow().getSlides());
            }
            String text = paragraph.getLead();
            UrlUtils.setTextOrHide(viewHolder.lead, text);
        }
        // Captions slide 0 before the pager gets the adapter, so the first page matches at once.
        // An empty or null slide list changes nothing.
        viewHolder.bindSlide(0, adapter, viewHolder.label, viewHolder.text);

        viewHolder.pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewHolder.pageIndicator.setViewPager(viewHolder.pager);
        // Each bind installs a listener that captures that bind's adapter, so captions follow the
        // slides of the current row.
        viewHolder.pageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewHolder.bindSlide(position, adapter, viewHolder.label, viewHolder.text);
            }
        });

        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(style.getSectionBackgroundColor()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideshowViewHolder(inflater.inflate(R.layout.viewholder_slideshow, parent, false));
    }

    public class SlideshowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pager)
        public ViewPager pager;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.text)
        public TextView text;

        @BindView(R.id.lead)
        public TextView lead;

        @BindView(R.id.pageIndicator)
        public OffsetCirclePageIndicator pageIndicator;

        public SlideshowViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Runs once per holder, so the pager height is fixed at creation and is not recomputed
            // on bind.
            applyPagerAspectRatio(pager);
        }

        public void bindSlide(int position, SlidesPagerAdapter adapter, TextView label, TextView text) {
            List<Slide> slides = adapter.getSlides();

            if (slides != null && slides.size() > 0) {
                Slide slide = slides.get(position);

                String labelText = slide.getLabel() != null ? slide.getLabel() : "";
                label.setText(labelText);
                label.setVisibility(TextUtils.isEmpty(labelText) ? View.GONE : View.VISIBLE);

                String descriptionText = slide.getText() != null ? slide.getText() : "";
                descriptionText += " ";
                if (slide.getImage() != null && !TextUtils.isEmpty(slide.getImage().getCopyright())) {
                    descriptionText += "\u00A9 ";
                    descriptionText += slide.getImage().getCopyright();
                }

                text.setText(descriptionText);
            }
        }
    }
}
