/*
 * Shows the tags of an article. The delegate claims rows whose Content2 type is ARTICLE_TAGS and
 * inflates the tags layout into an ArticleTagsViewHolder. On bind it passes the row's data, cast
 * to a raw List, along with the row's style sheet.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.ArticleTagsViewHolder;
import nl.elletec.rtlnieuws.R;

public class ArticleTagsDelegate extends AdapterDelegate<List<Content2>> {

    /**
     * An Picasso, despite the field name.
     */
    protected Picasso tracker;
    private LayoutInflater inflater;

    public ArticleTagsDelegate(Activity activity, Picasso tracker) {
        this.inflater = activity.getLayoutInflater();
        this.tracker = tracker;
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_TAGS;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast relies on onCreateViewHolder below building an ArticleTagsViewHolder for every
        // row this delegate claims.
        ArticleTagsViewHolder viewHolder = (ArticleTagsViewHolder) holder;

        Content2 content = items.get(position);
        // The raw List cast is unchecked, so element types are not verified here. Data that is not
        // a List at all throws ClassCastException at this line.
        viewHolder.bind((List) content.getData(), content.getStyleSheet());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View container = inflater.inflate(R.layout.viewholder_article_tags, parent, false);
        return new ArticleTagsViewHolder(container);
    }
}
