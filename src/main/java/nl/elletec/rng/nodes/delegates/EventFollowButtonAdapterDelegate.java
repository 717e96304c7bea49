/*
 * Supplies the follow-button row for EVENT_FOLLOW_BUTTON items in a Content2 list.
 * onCreateViewHolder inflates the button layout, and onBindViewHolder checks that the item carries
 * a Node and stores it on the holder. Click handling goes through the holder's
 * onFollowButtonClicked, which its view binding attaches to followButton. Picasso arrives either
 * through the two-argument constructor or by injection in the one-argument one.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class EventFollowButtonAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected Picasso _picasso;

    private LayoutInflater inflater;

    public EventFollowButtonAdapterDelegate(Activity activity,
                                           Picasso Picasso) {
        this.inflater = activity.getLayoutInflater();
        this._picasso = Picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (EventFollowButtonAdapterDelegate_MembersInjector).
     */
    public EventFollowButtonAdapterDelegate(Activity activity) {
        // _picasso is null until the inject call on the next line runs.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.EVENT_FOLLOW_BUTTON;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        FollowButtonViewHolder viewHolder = (FollowButtonViewHolder)holder;
        Content2 content = items.get(position);

        // Non-Node data aborts binding with a RuntimeException.
        if (!(content.getData() instanceof Node)) {
            throw new RuntimeException("ReadMoreViewHolder can handle only Content2 with Paragraph data");
        }

        Node node = (Node)content.getData();
        // Only the node is recorded; no view in the row changes from one item to the next.
        viewHolder.node = node;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_event_follow_button, parent, false);
        return new FollowButtonViewHolder(view);
    }

    /**
     * Non-static inner holder; ButterKnife.bind attaches the debounced click listener to
     * followButton.
     */
    public class FollowButtonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the Node from the latest bind; null before the first one.
         */
        public Node node;

        public FollowButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onFollowButtonClicked() {

        }
    }
}
