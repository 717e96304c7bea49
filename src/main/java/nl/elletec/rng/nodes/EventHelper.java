package nl.elletec.rng.nodes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.utils.ImprovedGridLayoutManager;

/**
 * Used to handle the scrolling of the sticky button.
 */
public class EventHelper {

    /**
     * Stays 0 until setEventButtonPosition is called. It is an adapter position used with
     * findViewByPosition.
     */
    private int _buttonPositionInList;

    @BindDimen(R.dimen.event_sticky_button_margin)
    protected int _eventStickyButtonMargin;
    @BindView(R.id.recyclerView)
    protected RecyclerView _recyclerView;

    private NodeFragment _fragment;
    private LinearLayout _stickySignupButton;
    private ImprovedGridLayoutManager _layoutManager;
    private int _stickyButtonY;

    /**
     * Helper needs the fragment and layoutManager to be able to calculate scrolling.
     * @param fragment {@link NodeFragment}
     * @param layoutManager {@link ImprovedGridLayoutManager}
     */
    public EventHelper(NodeFragment fragment, ImprovedGridLayoutManager layoutManager) {
        _fragment = fragment;
        _layoutManager = layoutManager;
        // Injection and binding happen only when the fragment and its activity exist; otherwise
        // the bound fields stay unset. Binding uses the activity, so R.id.recyclerView is looked
        // up in the activity's views.
        if (fragment != null && fragment.getActivity() != null) {
            RngApplication.get(fragment.getActivity()).component().inject(this);
            ButterKnife.bind(this, fragment.getActivity());
        }
    }

    /**
     * Adds the sticky signup button to the rootview and will add a scroll listener which
     * detects if the sticky signup button should be visible or not.
     */
    public void addStickySignupButton(Node node) {
        // Only a RelativeLayout root can hold the bottom-aligned button. Any other root gets no
        // button and no scroll listener.
        if (_fragment.getView() != null && _fragment.getView() instanceof RelativeLayout) {
            RelativeLayout parent = (RelativeLayout) _fragment.getView();
            LayoutInflater inflater = LayoutInflater.from(_fragment.getContext());
            // The parent is passed only to resolve layout params. The view is attached below with
            // explicit full-width, bottom-aligned params.
            _stickySignupButton = (LinearLayout) inflater.inflate(R.layout.event_bottom_signup_button, parent, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.addView(_stickySignupButton, layoutParams);
            
            _recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean hidden = false;
                    int[] locationSticky = new int[2];
                    _stickySignupButton.getLocationOnScreen(locationSticky);
                    // Recomputed on every scroll because the sticky button's screen position can
                    // change.
                    _stickyButtonY = locationSticky[1];
                    View vBottomButton = _layoutManager.findViewByPosition(_buttonPositionInList);
                    int[] locationBottom = new int[2];
                    // If the in-list button is not laid out, locationBottom stays {0, 0}.
                    if (vBottomButton != null) {
                        vBottomButton.getLocationOnScreen(locationBottom);
                    }
                    // The in-list button has not been laid out yet and lies below the visible items.
                    boolean buttonBelowScreen = locationBottom[1] == 0
                            && _layoutManager.findLastVisibleItemPosition() < _buttonPositionInList;
                    // Hidden once the in-list button's top reaches the sticky button's top plus
                    // the margin. Example: sticky at 1800, margin 16, in-list top at 1810 gives
                    // hidden. An unlaid button above the screen also gives 0 and is hidden.
                    if (!buttonBelowScreen && locationBottom[1] <= _stickyButtonY + _eventStickyButtonMargin) {
                        hidden = true;
                    }

                    if (_stickySignupButton != null) {
                        _stickySignupButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Sets the button position in the node fragment.
     */
    public void setEventButtonPosition(int position) {
        _buttonPositionInList = position;
    }
}
