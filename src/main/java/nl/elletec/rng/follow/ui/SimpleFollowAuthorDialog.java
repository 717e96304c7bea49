/*
 * Dialog offering to follow an author. onCreate restores the Author from the arguments or the
 * saved state, and onCreateView shows a text with the author's name. The follow button subscribes
 * to the author's follow channel through SubscriptionManager. On success it posts a FollowEvent on
 * the EventBus; on success or on error the dialog is dismissed.
 */
package nl.elletec.rng.follow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rtlnieuws.R;

import app.subscriptions.SubscriptionManager;

import org.parceler.Parcels;

import timber.log.Timber;

import nl.elletec.rng.events.FollowEvent;

import org.greenrobot.eventbus.EventBus;

public class SimpleFollowAuthorDialog extends BaseHiltDialog {
    private static final String TAG = "nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog";
    private static final String KEY_AUTHOR = "key_author";

    @BindView(R.id.followUpdatesText) protected TextView _followUpdatesText;

    /**
     * EventBus that receives the FollowEvent after a successful subscribe.
     */
    protected EventBus followRepository;
    /**
     * Must be set by injection before the follow button is pressed.
     */
    protected SubscriptionManager followManager;

    // Set only by the old graph (SimpleFollowAuthorDialog_MembersInjector); the dialog uses the
    // fields above, which the Hilt graph sets.
    protected EventBus _bus;
    protected FollowService _followService;

    /**
     * Must be provided under KEY_AUTHOR before onCreateView, which reads its name.
     */
    private Author author;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);

        // Arguments take precedence; saved state is read only when the arguments lack the key.
        if (getArguments() != null && getArguments().containsKey(KEY_AUTHOR)) {
            author = (Author) Parcels.unwrap(getArguments().getParcelable(KEY_AUTHOR));
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_AUTHOR)) {
            author = (Author) Parcels.unwrap(savedInstanceState.getParcelable(KEY_AUTHOR));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_follow_author_dialog, container, false);

        // Binding fills _followUpdatesText and hooks up both buttons; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The string resource is formatted with the author's name as its argument.
        _followUpdatesText.setText(view.getResources().getString(R.string.updates_from_author, author.getName()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by the saved-state branch in onCreate.
        outState.putParcelable(KEY_AUTHOR, Parcels.wrap(author));
    }

    @OnClick(R.id.cancel)
    public void onCancelButtonPressed() {
        dismiss();
    }

    @OnClick(R.id.followButton)
    public void onFollowButtonPressed() {
        // The channel name is the subscription key; the event and the log lines use the same name.
        followManager.subscribe(author.getFollowChannel().getName(), new SubscriptionManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Timber.tag(TAG).i("Subscribed to channel " + author.getFollowChannel().getName());
                followRepository.post(new FollowEvent(author.getFollowChannel().getName(), true));
                dismiss();
            }

            @Override
            public void onError(String e) {
                // On error nothing is posted, so subscribers on the bus only learn of successful
                // follows.
                Timber.e("Can not follow channel " + author.getFollowChannel().getName() + ", reason: " + e);
                dismiss();
            }
        });
    }
}
