/*
 * Shows numbered 'most read' entries in a RecyclerView list of Content2 items. Rows of type
 * SECTION_ITEM_MOST_READ get a MostReadItemViewHolder inflated from
 * viewholder_section_item_numbered. Binding passes the BaseSectionItem to the shared holder logic
 * and works out the displayed rank from the item's place in its Block's article list. It then
 * applies the background, frame and text colors from the current color mode.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;
import app.readstate.ReadStateRepository;
import org.greenrobot.eventbus.EventBus;

/**
 * This component shows a single content item in a RecyclerView list.
 */

public class SectionItemMostReadAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;

    protected LayoutInflater layoutInflater;
    protected AnalyticsTracker _trackerService;

    public SectionItemMostReadAdapterDelegate(Activity activity, EventBus _bus, Picasso _picasso, AnalyticsTracker _trackerService, ReadStateRepository readStateRepository) {
        this.layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
        this._trackerService = _trackerService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public SectionItemMostReadAdapterDelegate(Activity activity) {
        // Every service is looked up on the application component before the main constructor
        // stores them.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().picasso(),
                RngApplication.get(activity).component().analyticsTracker(),
                RngApplication.get(activity).component().readStateRepository());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View vh = layoutInflater.inflate(R.layout.viewholder_section_item_numbered, parent, false);
        return new MostReadItemViewHolder(vh, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        MostReadItemViewHolder holder = (MostReadItemViewHolder) viewHolder;
        final Content2 item = items.get(position);
        // The number is cleared first so that a recycled holder never shows an earlier row's rank
        // when no rank is found below.
        holder.number.setText("");

        if (item.getData() instanceof BaseSectionItem) {
            BaseSectionItem sectionItem = (BaseSectionItem) item.getData();
            holder.bind(sectionItem, null);

            if (item.getOptionalParams() != null && item.getOptionalParams().length > 0 && item.getOptionalParams()[0] instanceof Block) {
                Block block = (Block) item.getOptionalParams()[0];
                //Get the position of the item in the most read-list
                if (block.getArticles() != null) {
                    int modNumber = block.getArticles().indexOf(sectionItem);
                    // indexOf relies on BaseSectionItem equality and gives -1 for an item not in
                    // the list, which leaves the number blank; for example, the article at index 2
                    // is shown as 3.
                    if (modNumber >= 0) {
                        //Array index starts from 0. Therefore + 1
                        int number = modNumber + 1;
                        holder.number.setText(String.valueOf(number));
                    }
                }
            }
        }

        // Colors are reapplied on every bind, so a change of color mode appears as rows are
        // rebound.
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        int backgroundColor = colorModeStyle.getContentBackgroundColor();
        // The style returns color resource ids, which are resolved here against the activity's
        // resources.
        holder.itemView.setBackgroundColor(activity.getResources().getColor(backgroundColor));

        if (holder.contentFrame != null) {
            // The frame drawable follows the app-wide dark theme flag rather than the color mode
            // style used for the other colors.
            holder.contentFrame.setBackgroundResource(RngApplication.isDarkTheme() ? R.drawable.most_read_frame_dark : R.drawable.most_read_frame_light);
        }

        if (holder.title != null) {
            holder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }

        if (holder.number != null) {
            holder.number.setTextColor(activity.getResources().getColor(colorModeStyle.getMostReadNumberColor()));
        }
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_MOST_READ;
    }

    /**
     * Holds references to views used in component
     */
    static class MostReadItemViewHolder extends BaseSectionItemViewHolder {

        @BindView(R.id.number) public TextView number;
        @BindView(R.id.contentFrame) public View contentFrame;

        public MostReadItemViewHolder(View view, EventBus eventBus, Picasso imageLoader, AnalyticsTracker analytics) {
            super(view, eventBus, imageLoader, analytics);
            // ButterKnife.bind uses the most-read binding, which binds the base views through its
            // superclass and then binds number and contentFrame.
            ButterKnife.bind(this, view);
        }
    }
}
