package ads;

import android.view.ViewGroup;
import android.widget.TextView;

import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.nodes.viewholders.AdViewHolder;

/**
 * The ad row of the program's lists: the ad slot of {@link AdViewHolder} with the link under it
 * that offers the ad-free version.
 */
public class ViewHolderAd extends AdViewHolder {

    public final TextView linkView;

    public ViewHolderAd(ViewGroup container, boolean showLink) {
        super(container, showLink);
        linkView = removeAdsButton;
    }

    public void bindAd(AdData data) {
        setAdData(data);
    }

    /** Follows its activity's pause and resume while on screen; pair with onDetach. */
    public void onAttach() {
        onAttached();
    }

    public void onDetach() {
        onDetached();
    }
}
