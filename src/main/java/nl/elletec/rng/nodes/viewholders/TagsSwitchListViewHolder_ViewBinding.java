/*
 * Connects a tags switch list holder to its layout. Only the list is required; every other view is
 * looked up optionally and stays null when the layout lacks it. Debounced click listeners are
 * attached to the more and settings buttons only when those views exist, and the item height is
 * read from a dimension resource. unbind nulls the view fields and detaches both listeners,
 * leaving the height untouched.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public final class TagsSwitchListViewHolder_ViewBinding implements Unbinder {
    private TagsSwitchListViewHolder target;

    /**
     * Remembered so unbind can detach the listener even after the target's own field is cleared.
     */
    private View moreButtonView;

    /**
     * The settings button is not stored on the target, so this field is the only handle to it for
     * unbind.
     */
    private View settingsButtonView;

    public TagsSwitchListViewHolder_ViewBinding(final TagsSwitchListViewHolder target, View source) {
        this.target = target;

        View view;
        // findViewById returns null when the id is absent, and that null is assigned to the target
        // as is.
        view = source.findViewById(R.id.moreButton);
        target.moreButton = view;
        if (view != null) {
            moreButtonView = view;
            // ButterKnife's debouncing listener drops quick repeated clicks, so one tap triggers
            // the handler only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onMoreButtonClicked();
                }
            });
        }
        target.moreButtonText = Utils.findOptionalViewAsType(source, R.id.moreButtonText, "field 'moreButtonText'", TextView.class);
        target.settingsButtonText = Utils.findOptionalViewAsType(source, R.id.settingsButtonText, "field 'settingsButtonText'", TextView.class);
        target.labeledTitle = Utils.findOptionalViewAsType(source, R.id.labeledTitle, "field 'labeledTitle'", LabeledTextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleBlock = source.findViewById(R.id.titleBlock);
        target.arrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        // The one required view here: a layout without R.id.list throws while binding.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = source.findViewById(R.id.settingsButton);
        if (view != null) {
            settingsButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onSettingsButtonClicked();
                }
            });
        }
        Resources res = source.getContext().getResources();
        // getDimensionPixelSize turns the dimension into a whole number of pixels for the current
        // screen density.
        target.tagsSwitchItemHeight = res.getDimensionPixelSize(R.dimen.tags_switch_item_height);
    }

    @Override
    public void unbind() {
        TagsSwitchListViewHolder target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreButton = null;
        target.moreButtonText = null;
        target.settingsButtonText = null;
        target.labeledTitle = null;
        target.title = null;
        target.titleBlock = null;
        target.arrow = null;
        target.list = null;

        // Each button is checked on its own because either may have been absent from the layout.
        if (moreButtonView != null) {
            moreButtonView.setOnClickListener(null);
            moreButtonView = null;
        }
        if (settingsButtonView != null) {
            settingsButtonView.setOnClickListener(null);
            settingsButtonView = null;
        }
    }
}
