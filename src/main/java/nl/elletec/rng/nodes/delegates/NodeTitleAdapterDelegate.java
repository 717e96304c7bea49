/*
 * Renders NODE_TITLE items in a RecyclerView as a single line of text. onCreateViewHolder inflates
 * the title layout and binds the holder's text view, and onBindViewHolder shows the item's data
 * when it is a String. Any other data, including null, gives an empty title.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class NodeTitleAdapterDelegate extends AdapterDelegate<List<Content2>> {
    /**
     * Taken from the activity once in the constructor and reused for every row created.
     */
    protected LayoutInflater layoutInflater;

    public NodeTitleAdapterDelegate(Activity activity) {
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.NODE_TITLE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        Content2 content = items.get(position);
        // Starting from an empty string makes a reused holder clear the previous title when the
        // new item's data is not a String.
        String title = "";
        if (content.getData() instanceof String) {
            title = (String) content.getData();
        }
        viewHolder.textView.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView adds it to the parent
        // itself.
        return new TitleViewHolder(layoutInflater.inflate(R.layout.viewholder_node_title, parent, false));
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
