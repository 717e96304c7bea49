/*
 * Reuses TextAdapterDelegate's binding and TextViewHolder for ARTICLE_PARAGRAPH_TEXT_BOLD entries,
 * changing only the layout inflated.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

/**
 * Adapter (and viewholder) for displaying a textual news item, using a bold textual style
 */
public class TextBoldAdapterDelegate extends TextAdapterDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates through the inherited activity and gives the shared TextViewHolder the parent's
        // htmlParser.
        View view = activity.getLayoutInflater().inflate(R.layout.viewholder_text_bold, parent, false);
        return new TextAdapterDelegate.TextViewHolder(view, htmlParser);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_TEXT_BOLD;
    }

    public TextBoldAdapterDelegate(Activity context) {
        super(context);
    }
}
