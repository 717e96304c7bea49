/*
 * Shows an article's author or source in a single list row, for items of type ARTICLE_SOURCE.
 * onBindViewHolder reads the item's ArticleSource and decides which of author, source and divider
 * to show. It stores the author so that a tap on the name opens the author's URL, then applies the
 * color-mode background.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.ArticleSource;
import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class SourceAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    private Activity activity;

    public SourceAdapterDelegate(final Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final List<Content2> items, final int position, final RecyclerView.ViewHolder holder, final List<Object> payloads) {
        final SourceViewHolder viewHolder = (SourceViewHolder) holder;
        final Content2 content = items.get(position);

        if(content.getData() instanceof ArticleSource) {
            ArticleSource articleSource = ((ArticleSource) content.getData());

            String source = articleSource.getSource();
            // An author counts only when it is present and has a non-empty name.
            boolean showAuthor = articleSource.getAuthor() != null && !TextUtils.isEmpty(articleSource.getAuthor().getName());

            if(showAuthor) {
                viewHolder.authorView.setText(articleSource.getAuthor().getName());
                // The author is stored only in this branch, which is the one where the author view
                // is visible and can be tapped.
                viewHolder.author = articleSource.getAuthor();
                viewHolder.authorView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.authorView.setVisibility(View.GONE);
            }

            // The source is only shown when there is no author to show
            if(viewHolder.sourceView != null) {
                // With author "Ann" and source "Agency", only the author and divider show. With no
                // author and source "Agency", only the source shows and the divider is hidden.
                // With neither, all three are hidden.
                if(!TextUtils.isEmpty(source) && !showAuthor) {
                    viewHolder.sourceView.setVisibility(View.VISIBLE);
                    viewHolder.sourceView.setText(source);
                }
                else {
                    viewHolder.sourceView.setVisibility(View.GONE);
                }
            }

            if(viewHolder.divider != null) {
                // The divider copies the author view's visibility, so it shows exactly when the
                // author does.
                viewHolder.divider.setVisibility(viewHolder.authorView.getVisibility());
            }
        }
        else {
            // Any data other than ArticleSource throws here, before the background below is set.
            throw new RuntimeException("SourceViewHolder can handle only Content with ArticleSource data");
        }

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new SourceViewHolder(inflater.inflate(R.layout.viewholder_source, parent, false));
    }

    @Override
    public boolean isForViewType(final List<Content2> items, final int position) {
        return items.get(position).getType() == ContentType.ARTICLE_SOURCE;
    }

    /**
     * The matching binding class fills the view fields; author holds the value read back on a tap.
     */
    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public Author author;

        @BindView(R.id.author)
        public TextView authorView;
        @BindView(R.id.source)
        public TextView sourceView;
        @BindView(R.id.divider)
        public TextView divider;

        public SourceViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onParentClicked(View view) {
            // Opens the stored author's URL using the tapped view's context.
            UrlUtils.openLink(view.getContext(), author.getUrl());
        }
    }

}
