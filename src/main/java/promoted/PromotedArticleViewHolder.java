package promoted;

import android.view.ViewGroup;

import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.nodes.viewholders.AdViewHolder;

/**
 * A promoted article in an article list: an ad slot ({@link AdViewHolder}) without the ad-free
 * link.
 */
public class PromotedArticleViewHolder extends AdViewHolder {

    public PromotedArticleViewHolder(ViewGroup container) {
        super(container, false);
    }

    public void bind(AdData data) {
        setAdData(data);
    }

    /** Follows its activity's pause and resume while on screen; pair with unregister. */
    public void register() {
        onAttached();
    }

    public void unregister() {
        onDetached();
    }
}
