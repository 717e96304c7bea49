/*
 * Holds one channel's follow state and toggles it through SubscriptionManager when the follow
 * button is tapped. The constructor binds the views and colours them once for the current colour
 * mode. Callers then set the channel id and the current state; a tap subscribes or unsubscribes,
 * and only on success updates the stored state and button text and posts a FollowEvent on the
 * event bus. Failures only log and show a toast.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rtlnieuws.R;

import timber.log.Timber;

import nl.elletec.rng.events.FollowEvent;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the follow state of a channel and follows or unfollows it through the SubscriptionManager.
 * Handle click events.
 */
public class FollowableViewHolder extends RecyclerView.ViewHolder {

  private final SubscriptionManager followService;
  private final EventBus eventBus;
  /**
   * Three states: null means unknown and hides the button; true and false mean followed and not
   * followed.
   */
  private Boolean following;

  @BindView(R.id.followButton)
  public Button followButton;

  @BindView(R.id.followButtonBlock)
  public View followButtonBlock;

  private String channelId;

  public FollowableViewHolder(View itemView, SubscriptionManager followService, EventBus eventBus) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.followService = followService;
    this.eventBus = eventBus;

    // Colours come from the colour mode current at construction and are not reapplied later.
    ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

    if (followButton != null) {
      followButton.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
      followButton.setTextColor(itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    if (followButtonBlock != null) {
      followButtonBlock.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
    }
  }

  public void setFollowing(Boolean following) {
    this.following = following;
    if (followButton != null) {
      // For example null gives empty text and an invisible button, true shows "unfollow" and false
      // shows "follow".
      String buttonText = following == null ? "" : followButton.getResources().getString(following ? R.string.unfollow : R.string.follow);
      followButton.setText(buttonText);
      // INVISIBLE rather than GONE keeps the button's space in the layout while the state is
      // unknown.
      followButton.setVisibility(following == null ? View.INVISIBLE : View.VISIBLE);
    }
  }

  @OnClick
  @Optional
  public void onFollowButtonClicked() {
    // Requires setFollowing with a non-null value first; unboxing a null Boolean throws here.
    // setChannelId must also have run.
    final boolean requestedFollowing = !following;
    SubscriptionManager.ActionCallback actionCallback = new SubscriptionManager.ActionCallback() {
      @Override
      public void onSuccess() {
        // State changes only after the service confirms, so a failed request leaves the button as
        // it was.
        following = requestedFollowing;
        followButton.setText(following ? R.string.unfollow : R.string.follow);
        // Other parts of the app learn about the change through this event.
        eventBus.post(new FollowEvent(channelId, following));
      }

      @Override
      public void onError(String message) {
        // On error the state and button text stay unchanged; the user only sees a short toast.
        Timber.e("Error while following channel: " + channelId + " message: " + message);
        Toast.makeText(followButton.getContext(), followButton.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
      }
    };

    // Unfollows when currently following, otherwise follows; both share one callback.
    if (following) {
      followService.unsubscribe(channelId, actionCallback);
    } else {
      followService.subscribe(channelId, actionCallback);
    }
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }
}
