/*
 * Claims list items of two content types and binds each to a view holder that shows an animated
 * GIF. Binding branches on the runtime class of the item's content: a Paragraph is shown inset
 * with article margins and the download button hidden, while a bare String is shown edge to edge
 * with the button visible.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.weather.viewholders.BuienRadarMapViewHolder;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class BuienRadarMapDelegate extends AdapterDelegate<List<Content2>> {
    private final Activity activity;
    /**
     * Taken once from the activity and reused for every holder the delegate creates.
     */
    private LayoutInflater inflater;

    public BuienRadarMapDelegate(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<Content2> componentList, int position) {
        // Matching looks only at the type, so an item whose content is neither Paragraph nor
        // String is still claimed, and binding then changes nothing on its holder.
        Content2 component = componentList.get(position);
        return component.getType() == Content2.ContentType.ARTICLE_PARAGRAPH_BUIENRADAR || component.getType() == Content2.ContentType.WEATHER_MAP;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View layout = inflater.inflate(R.layout.viewholder_buienradar_map, parent, false);
        return new BuienRadarMapViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(List<Content2> componentList, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BuienRadarMapViewHolder buienRadarMapViewHolder = (BuienRadarMapViewHolder) holder;
        Content2 component = componentList.get(position);
        // This params object is changed in place, so margins set here stay on the holder when it
        // is recycled for another item.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)buienRadarMapViewHolder.gifView.getLayoutParams();
        if (component.getContent() instanceof Paragraph) {
            marginLayoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.article_vertical_margin);
            marginLayoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.article_vertical_margin);
            marginLayoutParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
            marginLayoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
            buienRadarMapViewHolder.loadGif(((Paragraph) component.getContent()).getUrl());
            buienRadarMapViewHolder.downloadBuienradarButton.setVisibility(View.GONE);
        } else if (component.getContent() instanceof String) {
            // Zero margins undo any inset left by an earlier paragraph binding on a recycled
            // holder.
            marginLayoutParams.setMargins(0, 0, 0, 0);
            buienRadarMapViewHolder.loadGif((String) component.getContent());
            buienRadarMapViewHolder.downloadBuienradarButton.setVisibility(View.VISIBLE);
        }
    }
}
