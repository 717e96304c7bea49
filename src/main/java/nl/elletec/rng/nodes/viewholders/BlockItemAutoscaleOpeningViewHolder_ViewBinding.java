/*
 * Extends the base section-item binding so that, after the base views are bound, the tablet flag
 * and both autoscale colours are read from the source view's resources into the holder's fields.
 * Unbinding is left entirely to the base class.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.elletec.rtlnieuws.R;

public class BlockItemAutoscaleOpeningViewHolder_ViewBinding extends BaseSectionItemViewHolder_ViewBinding {
  public BlockItemAutoscaleOpeningViewHolder_ViewBinding(BlockItemAutoscaleOpeningViewHolder target,
      View source) {
    super(target, source);

    Context context = source.getContext();
    target._isTablet = context.getResources().getBoolean(R.bool.isTablet);
    target._autoscaleDarkColor = ContextCompat.getColor(context, R.color.autoscale_dark_theme);
    target._autoscaleLightColor = ContextCompat.getColor(context, R.color.autoscale_light_theme);
  }
}
