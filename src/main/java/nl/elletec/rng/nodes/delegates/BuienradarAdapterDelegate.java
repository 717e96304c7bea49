/*
 * Renders weather map items in a RecyclerView list of Content2 through the adapter delegates
 * library. isForViewType claims an item when its type is ARTICLE_PARAGRAPH_BUIENRADAR or
 * WEATHER_MAP, and onCreateViewHolder inflates the map layout into a BuienRadarMapViewHolder.
 * onBindViewHolder loads a gif from an address taken from the item's data. The activity given to
 * the constructor supplies both the layout inflater and the dimension resources read while
 * binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.weather.viewholders.BuienRadarMapViewHolder;

public class BuienradarAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private final Activity _activity;
    private LayoutInflater _layoutInflater;

    public BuienradarAdapterDelegate(@NonNull Activity context) {
        super();
        _activity = context;
        _layoutInflater = context.getLayoutInflater();
        // Asks the application's component to inject this delegate during construction, before the
        // adapter can create or bind any view.
        RngApplication.get(context).component().inject(this);
    }

    @Override
    protected boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_BUIENRADAR
                || items.get(position).getType() == Content2.ContentType.WEATHER_MAP;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        return new BuienRadarMapViewHolder(_layoutInflater.inflate(R.layout.viewholder_buienradar_map,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items,
                                 int position,
                                 @NonNull RecyclerView.ViewHolder holder,
                                 @NonNull List<Object> payloads) {
        BuienRadarMapViewHolder viewHolder = ((BuienRadarMapViewHolder) holder);
        Content2 content = items.get(position);
        // The holder's gif view must carry MarginLayoutParams, or this cast throws
        // ClassCastException; the margins below are changed on this same params object in place.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.gifView.getLayoutParams();

        // A Paragraph gets article margins on all four sides and its getUrl is loaded. A String is
        // itself the address and also makes the download button visible. Any other data, null
        // included, loads nothing.
        if (content.getData() instanceof Paragraph) {
            marginLayoutParams.bottomMargin = _activity.getResources().getDimensionPixelSize(R.dimen.article_vertical_margin);
            marginLayoutParams.topMargin = _activity.getResources().getDimensionPixelSize(R.dimen.article_vertical_margin);

            marginLayoutParams.leftMargin = _activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
            marginLayoutParams.rightMargin = _activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);

            viewHolder.loadGif(((Paragraph) content.getData()).getUrl());
        } else if (content.getData() instanceof String) {
            viewHolder.loadGif((String) content.getData());

            viewHolder.downloadBuienradarButton.setVisibility(View.VISIBLE);
        }
    }
}
