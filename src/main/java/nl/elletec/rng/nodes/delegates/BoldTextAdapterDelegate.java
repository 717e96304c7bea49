package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.nodes.Content2;

/**
 * Renders text item that should be shown bold.
 */
public class BoldTextAdapterDelegate extends TextAdapterDelegate {

    /**
     * Reuses the binding of TextAdapterDelegate; only the layout and the matched type differ.
     */
    public BoldTextAdapterDelegate(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The bold layout gets the same TextViewHolder and the inherited htmlParser, so markup
        // renders as in plain text.
        View view = activity.getLayoutInflater().inflate(R.layout.viewholder_text_bold, parent, false);
        return new TextViewHolder(view, htmlParser);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_TEXT_BOLD;
    }

}
