/*
 * Builds the row of share buttons shown for items of type SOCIAL_BUTTONS. onCreateViewHolder
 * inflates the buttons layout, and the new holder sets WhatsApp's visibility by device type.
 * onBindViewHolder stores the item's Node in the holder. Each button then shares that node's title
 * and URL through ShareHelper to its own target, with GENERIC used for the plain share button.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ShareHelper;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import org.greenrobot.eventbus.EventBus;

public class SocialButtonsAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private LayoutInflater inflater;
    protected EventBus _bus;
    protected AnalyticsTracker _trackerService;
    private Activity activity;


    public SocialButtonsAdapterDelegate(final Activity activity, final EventBus _bus,
                                        final AnalyticsTracker _trackerService) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._trackerService = _trackerService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (SocialButtonsAdapterDelegate_MembersInjector).
     */
    public SocialButtonsAdapterDelegate(Activity activity) {
        this(activity, null, null);
        // Java requires this(...) first, so _bus and _trackerService are null until inject
        // returns.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(final List<Content2> items, final int position) {
        return items.get(position).getType() == ContentType.SOCIAL_BUTTONS;
    }

    @Override
    public void onBindViewHolder(final List<Content2> items, final int position, final RecyclerView.ViewHolder holder, final List<Object> payloads) {
        final SocialButtonsViewHolder viewHolder = (SocialButtonsViewHolder) holder;
        final Content2 content = items.get(position);

        // The data must be a Node, and anything else throws, because every click handler reads
        // node.
        if(content.getData() instanceof Node) {
            // Binding only swaps the node while the listeners stay in place, so a tap always
            // shares the item bound last.
            viewHolder.node  = ((Node) content.getData());
        }
        else {
            throw new RuntimeException("SocialButtonsViewHolder can handle only Content with Article data");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new SocialButtonsViewHolder(inflater.inflate(R.layout.viewholder_social_networks, parent, false));
    }

    public class SocialButtonsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on bind and read on each tap; it is null until the first bind.
         */
        public Node node;

        @BindView(R.id.facebook)
        public View facebook;
        @BindView(R.id.whatsapp)
        public View whatsapp;
        @BindView(R.id.socialNetworkHolder)
        public LinearLayout socialNetworkHolder;

        public SocialButtonsViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // isTablet is read from a boolean resource, so it follows the device's resource
            // qualifiers. The null check below is needed because the binding leaves whatsapp null
            // when the layout lacks it.
            boolean isTablet = view.getResources().getBoolean(R.bool.isTablet);

            // WhatsApp sharing is hidden on tablets
            if(whatsapp != null) {
                whatsapp.setVisibility(isTablet ? View.GONE : View.VISIBLE);
            }
        }

        @OnClick
        public void onFacebookClicked() {
            // Facebook and Twitter are always wired, and the other handlers only when their views
            // exist. Each handler casts itemView's context to Activity, which holds because the
            // inflater comes from the activity.
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.FACEBOOK);
        }

        @OnClick
        public void onTwitterClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.TWITTER);
        }

        @Optional
        @OnClick
        public void onWhatsappClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.WHATSAPP);
        }

        @Optional
        @OnClick
        public void onLinkedInClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.LINKED_IN);
        }

        @Optional
        @OnClick
        public void onEmailClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.EMAIL);
        }

        @Optional
        @OnClick
        public void onShareClicked() {
            ShareHelper.share((Activity) itemView.getContext(), node.getTitle(), node.getUrl(), ShareHelper.ShareTarget.GENERIC);
        }
    }
}
