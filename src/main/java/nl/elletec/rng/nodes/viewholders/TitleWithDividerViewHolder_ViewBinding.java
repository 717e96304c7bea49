/*
 * Connects a title row holder to its layout. Only the text view is required; the grey lines, title
 * block and more button are optional and stay null when missing. A debounced listener on the more
 * button hands the clicked view to the holder. Four colours are resolved once from the source
 * view's context. unbind clears the view fields and detaches the listener, but leaves the colour
 * values in place.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class TitleWithDividerViewHolder_ViewBinding implements Unbinder {
    private TitleWithDividerViewHolder target;

    /**
     * Kept so unbind can detach the listener after the target's field is cleared.
     */
    private View moreButtonView;

    public TitleWithDividerViewHolder_ViewBinding(final TitleWithDividerViewHolder target, View source) {
        this.target = target;

        View view;
        target.greyLine = source.findViewById(R.id.greyLine);
        target.greyLine2 = source.findViewById(R.id.greyLine2);
        view = source.findViewById(R.id.moreButton);
        target.moreButton = view;
        // Without a more button in the layout, no click listener exists and unbind skips it.
        if (view != null) {
            moreButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // The clicked view is passed on so the holder can take a context from it when
                    // opening the link.
                    target.onMoreButtonClicked(clickedView);
                }
            });
        }
        target.titleBlock = source.findViewById(R.id.title_block);
        // A missing R.id.text throws here, so every layout for this holder needs a text view.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);

        Context context = source.getContext();
        // ContextCompat.getColor resolves each colour through the given context, which applies its
        // theme on newer platform versions.
        target._autoscaleDarkColor = ContextCompat.getColor(context, R.color.autoscale_dark_theme);
        target._autoscaleLightColor = ContextCompat.getColor(context, R.color.autoscale_light_theme);
        target._sectionsDividerDark = ContextCompat.getColor(context, R.color.sections_divider_dark);
        target._sectionsDividerLight = ContextCompat.getColor(context, R.color.sections_divider_light);
    }

    @Override
    public void unbind() {
        TitleWithDividerViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise try to clear listeners that are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.greyLine = null;
        target.greyLine2 = null;
        target.moreButton = null;
        target.titleBlock = null;
        target.textView = null;

        if (moreButtonView != null) {
            moreButtonView.setOnClickListener(null);
            moreButtonView = null;
        }
    }
}
