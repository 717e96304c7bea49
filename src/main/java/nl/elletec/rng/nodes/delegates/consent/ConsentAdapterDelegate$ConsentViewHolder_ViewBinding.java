package nl.elletec.rng.nodes.delegates.consent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textview.MaterialTextView;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class ConsentAdapterDelegate$ConsentViewHolder_ViewBinding implements Unbinder {
  private ConsentAdapterDelegate.ConsentViewHolder target;

  public ConsentAdapterDelegate$ConsentViewHolder_ViewBinding(ConsentAdapterDelegate.ConsentViewHolder target, View source) {
    this.target = target;
    target.consentContainer = Utils.findRequiredViewAsType(source, R.id.consent_request_container, "field 'consentContainer'", ViewGroup.class);
    target.adFreePromptContainer = Utils.findRequiredViewAsType(source, R.id.getadfree_content_container, "field 'adFreePromptContainer'", ViewGroup.class);
    target.consentTextView = Utils.findRequiredViewAsType(source, R.id.noconsent_tv, "field 'consentTextView'", MaterialTextView.class);
    target.adFreeNoThanksButton = Utils.findRequiredViewAsType(source, R.id.getadfree_nothanks_button, "field 'adFreeNoThanksButton'", Button.class);
    target.getAdFreeLaunchPopupButton = Utils.findRequiredViewAsType(source, R.id.getadfree_launch_popup_button, "field 'getAdFreeLaunchPopupButton'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.premium_container, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ConsentAdapterDelegate.ConsentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.consentContainer = null;
    target.adFreePromptContainer = null;
    target.consentTextView = null;
    target.adFreeNoThanksButton = null;
    target.getAdFreeLaunchPopupButton = null;
    target.cardView = null;
  }
}
