/*
 * Renders Content2 entries of type ARTICLE_PARAGRAPH_BLOCKQUOTE. The delegate inflates a row with
 * a text view and an optional line, fills the text from the entry's data, and colors the line with
 * the primary color of the entry's stylesheet.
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

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

public class BlockQuoteAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;

    private Activity activity;

    public BlockQuoteAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_BLOCKQUOTE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        BlockQuoteViewHolder holder = (BlockQuoteViewHolder) viewHolder;

        Content2 wrapper = items.get(position);
        // The text starts empty, so data that is neither a String nor a Paragraph shows as empty
        // text.
        String text = "";

        Object obj = wrapper.getData();
        if (obj instanceof String) {
            text = (String)obj;
        } else if (obj instanceof Paragraph) {
            // From a Paragraph, only its text is used here.
            text = ((Paragraph)obj).getText();
        }

        // Null or empty text clears the TextView, so a recycled holder does not keep its earlier
        // quote.
        if (!TextUtils.isEmpty(text)) {
            holder.textView.setText(text);
        } else {
            holder.textView.setText("");
        }

        // The stylesheet comes from the wrapper and is only used when the layout has a line view.
        StyleSheet style = wrapper.getStyleSheet();
        if (holder.lineView != null) {
            // getPrimaryColor gives a color resource id, which is resolved through the activity's
            // resources.
            holder.lineView.setBackgroundColor(activity.getResources().getColor(style.getPrimaryColor()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_blockquote, parent, false);
        return new BlockQuoteViewHolder(view);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the delegate that
     * created it.
     */
    public class BlockQuoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView textView;
        @BindView(R.id.line)
        public View lineView;

        public BlockQuoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
