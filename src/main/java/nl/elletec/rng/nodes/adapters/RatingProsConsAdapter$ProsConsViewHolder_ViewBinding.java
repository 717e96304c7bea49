/*
 * Fills a RatingProsConsAdapter row holder's title and image fields by resource id when
 * constructed, and nulls them again on unbind. Unbind works once; a second call throws.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class RatingProsConsAdapter$ProsConsViewHolder_ViewBinding implements Unbinder {
   private RatingProsConsAdapter.ProsConsViewHolder target;

   public RatingProsConsAdapter$ProsConsViewHolder_ViewBinding(RatingProsConsAdapter.ProsConsViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or has another view type, so a wrong
      // row layout fails at bind time.
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
   }

   @Override
   public void unbind() {
      RatingProsConsAdapter.ProsConsViewHolder target = this.target;
      if(target != null) {
         this.target = null;
         target.title = null;
         target.image = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
