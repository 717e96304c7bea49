/*
 * Fills a MoreButtonWithDividerViewHolder's views and colour fields from its layout and context.
 * The text, divider line and arrow views are looked up without requiring them, so a layout lacking
 * any of them binds that field to null. The seven colours are resolved once per holder through
 * ContextCompat. unbind clears only the view fields and throws if called twice.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class MoreButtonWithDividerViewHolder_ViewBinding implements Unbinder {
  private MoreButtonWithDividerViewHolder target;

  public MoreButtonWithDividerViewHolder_ViewBinding(MoreButtonWithDividerViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of throwing, which is why bind checks
    // textView and arrow before use.
    target.textView = Utils.findOptionalViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.greyLine = source.findViewById(R.id.greyLine);
    target.arrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);

    Context context = source.getContext();
    // Colours are copied in as plain ints, and unbind leaves them set.
    target._autoscaleDarkColor = ContextCompat.getColor(context, R.color.autoscale_dark_theme);
    target._autoscaleLightColor = ContextCompat.getColor(context, R.color.autoscale_light_theme);
    target._textGrey = ContextCompat.getColor(context, R.color.textGrey);
    target._sectionsDividerDark = ContextCompat.getColor(context, R.color.sections_divider_dark);
    target._sectionsDividerLight = ContextCompat.getColor(context, R.color.sections_divider_light);
    target._timelineUnderlineColor = ContextCompat.getColor(context, R.color.timelineUnderlineColor);
    target._linkUnderlineColorDark = ContextCompat.getColor(context, R.color.linkUnderlineColorDark);
  }

  @Override
  public void unbind() {
    MoreButtonWithDividerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.greyLine = null;
    target.arrow = null;
  }
}
