/*
 * Supplies the rows for Content2 items of type EVENT_SIGNUP_BUTTON in an AdapterDelegates-based
 * RecyclerView adapter. isForViewType claims matching positions and onCreateViewHolder inflates
 * the signup button layout. onBindViewHolder stores the item's Node on the holder. ButterKnife
 * wires the button's clicks to the holder's onSignupButtonClicked.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class EventSignupButtonAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    protected Picasso _picasso;
    private LayoutInflater inflater;

    public EventSignupButtonAdapterDelegate(Activity act, Picasso _picasso) {
        this.inflater = act.getLayoutInflater();
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (EventSignupButtonAdapterDelegate_MembersInjector).
     */
    public EventSignupButtonAdapterDelegate(Activity activity) {
        // This constructor starts with a null Picasso, so _picasso stays null until the inject
        // call on the next line runs.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.EVENT_SIGNUP_BUTTON;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast holds because this delegate only creates SignupButtonViewHolder instances for
        // the view type it claims.
        SignupButtonViewHolder vh = ((SignupButtonViewHolder) holder);
        Content2 content = items.get(position);
        // Data that is not a Node, including null, ends in a RuntimeException. An
        // EVENT_SIGNUP_BUTTON item must therefore carry a Node.
        if (content.getData() instanceof Node) {
            vh.node = (Node) content.getData();
        } else {
            throw new RuntimeException("ReadMoreViewHolder can handle only Content with Paragraph data");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself. Here parent
        // only supplies the layout params.
        return new SignupButtonViewHolder(inflater.inflate(R.layout.viewholder_event_signup_button, parent, false));
    }

    public class SignupButtonViewHolder extends RecyclerView.ViewHolder {
        public Node node;

        public SignupButtonViewHolder(View view) {
            super(view);
            // Routes signupButton clicks to onSignupButtonClicked through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.signupButton)
        public void onSignupButtonClicked() {

        }
    }
}
