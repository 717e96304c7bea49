package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import g6.d_2;

import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's title and image from their ids and clears them on unbind.
 */
public class RatingProsConsAdapter$ProsConsViewHolder_ViewBinding implements Unbinder {
   private RatingProsConsAdapter.ProsConsViewHolder target;

   public RatingProsConsAdapter$ProsConsViewHolder_ViewBinding(RatingProsConsAdapter.ProsConsViewHolder target, View source) {
      this.target = target;
      target.title = d_2.e(source, R.id.title, "field 'title'", TextView.class);
      target.image = d_2.e(source, R.id.image, "field 'image'", ImageView.class);
   }

   @Override
   public void unbind() {
      // The target is cleared on the first unbind, so a second call throws.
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
