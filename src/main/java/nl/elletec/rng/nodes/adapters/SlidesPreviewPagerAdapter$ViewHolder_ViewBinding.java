/*
 * Fills a slide preview holder's image and selection-marker fields by id and nulls them on unbind.
 * selectionView is looked up as a plain View, so any view type is accepted there, while image_view
 * must be an ImageView.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class SlidesPreviewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
   private SlidesPreviewPagerAdapter.ViewHolder target;

   public SlidesPreviewPagerAdapter$ViewHolder_ViewBinding(SlidesPreviewPagerAdapter.ViewHolder target, View source) {
      this.target = target;
      target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
      target.selectionView = Utils.findRequiredView(source, R.id.selection_view, "field 'selectionView'");
   }

   @Override
   public void unbind() {
      SlidesPreviewPagerAdapter.ViewHolder target = this.target;
      if(target != null) {
         // Clearing target first means a second unbind call reaches the else branch and throws.
         this.target = null;
         target.imageView = null;
         target.selectionView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
