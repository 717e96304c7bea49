/*
 * Displays a rating paragraph: pros and cons titles, rating text and value, and two nested lists
 * of pros and cons, colored by the current color mode. isForViewType claims
 * ARTICLE_PARAGRAPH_RATING items. onBindViewHolder requires Paragraph data and fills the texts. It
 * then builds a new RatingProsConsAdapter for each list with the shared event bus and Picasso, and
 * finally applies background and text colors.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import org.greenrobot.eventbus.EventBus;

public class RatingParagraphAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * The event bus handed to both the pros and the cons adapter on every bind.
     */
    protected EventBus clickListener;
    protected Picasso imageLoader;
    public RatingParagraphAdapterDelegate(Activity activity, EventBus clickListener, Picasso imageLoader) {
        this.layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
        this.clickListener = clickListener;
        this.imageLoader = imageLoader;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public RatingParagraphAdapterDelegate(Activity activity) {
        // Takes the bus and Picasso straight from the component instead of through field
        // injection, so both fields are set by the time the constructor returns.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso());
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.ARTICLE_PARAGRAPH_RATING;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        RatingParagraphViewHolder viewHolder = (RatingParagraphViewHolder) holder;
        Content2 item = items.get(position);

        // Any data other than a Paragraph throws rather than leaving the row partly bound.
        if (!(item.getData() instanceof Paragraph)) {
            throw new RuntimeException("RatingParagraphAdapterDelegate can handle only Content with Paragraph data");
        }

        Paragraph ratingParagraph = (Paragraph) item.getData();
        viewHolder.consTitle.setText(ratingParagraph.getConsText());
        viewHolder.prosTitle.setText(ratingParagraph.getProsText());
        viewHolder.ratingTextView.setText(ratingParagraph.getRatingText());
        viewHolder.ratingValueView.setText(ratingParagraph.getRatingValue());

        // New adapters and layout managers are created on every bind and replace whatever a
        // recycled holder had; the PROS or CONS type tells the two lists apart.
        RatingProsConsAdapter prosAdapter = new RatingProsConsAdapter(activity, RatingProsConsAdapter.ProsConsType.PROS, clickListener, imageLoader);
        prosAdapter.setItems(ratingParagraph.getPros());
        viewHolder.prosRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        viewHolder.prosRecyclerView.setAdapter(prosAdapter);

        RatingProsConsAdapter consAdapter = new RatingProsConsAdapter(activity, RatingProsConsAdapter.ProsConsType.CONS, clickListener, imageLoader);
        consAdapter.setItems(ratingParagraph.getCons());
        viewHolder.consRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        viewHolder.consRecyclerView.setAdapter(consAdapter);

        // The style is read on every bind, so a changed color mode appears as rows rebind.
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        // The row takes the section background, the pros and cons holders take the content
        // background when present, and the titles and rating text take the primary text color.
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        if(viewHolder.prosHolder != null)
            viewHolder.prosHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        if(viewHolder.consHolder != null)
            viewHolder.consHolder.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        viewHolder.prosTitle.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        viewHolder.consTitle.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        viewHolder.ratingTextView.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RatingParagraphViewHolder(layoutInflater.inflate(R.layout.viewholder_paragraph_rating, parent, false));
    }

    /**
     * Static nested class: it holds only its bound views and needs nothing from the delegate.
     */
    static class RatingParagraphViewHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.prosTitle) public TextView prosTitle;
        @BindView(R.id.consTitle) public TextView consTitle;
        @BindView(R.id.ratingTextView) public TextView ratingTextView;
        @BindView(R.id.ratingValueView) public TextView ratingValueView;
        @BindView(R.id.prosRecyclerView) public RecyclerView prosRecyclerView;
        @BindView(R.id.consRecyclerView) public RecyclerView consRecyclerView;
        @BindView(R.id.prosHolder) public View prosHolder;
        @BindView(R.id.consHolder) public View consHolder;


        public RatingParagraphViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
