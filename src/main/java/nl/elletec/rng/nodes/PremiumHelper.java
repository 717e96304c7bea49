/*
 * Adds premium-content overlays to a NodeFragment's layout: a wall with buttons pinned to the
 * bottom of the fragment's root view, and a banner with a clickable, colored phrase placed in a
 * top container. The constructor gets its services from the application component and binds views,
 * strings and dimensions from the fragment's activity, so both steps must have run before either
 * overlay method is used. Showing the wall also turns off scrolling on the grid layout manager
 * passed in by the caller. The banner reads its counter from PremiumService.
 */
package nl.elletec.rng.nodes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.utils.CustomTypefaceSpan;
import nl.elletec.rng.utils.ImprovedGridLayoutManager;
import nl.elletec.rng.utils.Utils;

public class PremiumHelper {

    @Inject
    protected PremiumService _premiumService;

    @Inject
    protected FollowService _followService;

    @BindView(R.id.topContainer)
    @Nullable
    protected FrameLayout _topContainer;

    @BindView(R.id.recyclerView)
    protected RecyclerView _recyclerView;

    @BindString(R.string.premium_notification_text_video)
    protected String _premiumNotificationTextVideo;

    @BindString(R.string.premium_notification_text_article)
    protected String _premiumNotificationTextArticle;

    @BindString(R.string.premium_notification_clickable_text)
    protected String _premiumNotificationClickableText;

    private NodeFragment _fragment;

    /**
     * Set once in the constructor and shared with the caller, so disabling scrolling here affects
     * the caller's list directly.
     */
    private ImprovedGridLayoutManager _layoutManager;

    @BindDimen(R.dimen.premium_wall_with_gradient_height)
    protected int _premiumWallWithGradientHeight;
    @BindDimen(R.dimen.premium_notification_height)
    protected int _premiumNotificationHeight;

    private Node _node;

    /**
     * Injection and binding happen only when the fragment and its activity are both non-null;
     * otherwise the services, views, strings and dimensions keep their default null or zero
     * values.
     */
    public PremiumHelper(NodeFragment fragment, ImprovedGridLayoutManager layoutManager ) {
        this._fragment = fragment;
        this._layoutManager = layoutManager;
        if (this._fragment!= null && this._fragment.getActivity() != null) {
            RngApplication.get(this._fragment.getActivity()).component().inject(this);
            ButterKnife.bind(this, this._fragment.getActivity());
        }

    }


    public void handlePremiumState(Node node){
    }

    private void _showPremiumWall(){

        // The wall is placed with RelativeLayout rules, so it is added only when the root view is
        // a RelativeLayout; a null or other root leaves the screen unchanged.
        if (_fragment.getView() == null ||
                !(_fragment.getView() instanceof RelativeLayout)){
            return;
        }

        RelativeLayout v = (RelativeLayout)_fragment.getView();
        // Inflating against the root without attaching resolves the layout's attributes for that
        // parent; the view is attached below with explicit params.
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(_fragment.getContext()).inflate(R.layout.premium_wall_article, v, false);
        linearLayout.setId(R.id.premiumWall);
        // Full width, with the height from the wall dimension, and pinned to the bottom of the
        // root so it covers the lower part of the content.
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this._premiumWallWithGradientHeight);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        v.addView(linearLayout, relativeLayout);

        Utils.buildPremiumUrl(this._node.getUrl(),_fragment.getContext());
        linearLayout.findViewById(R.id.premium_wall_login_button).setOnClickListener(view -> {
        });
        linearLayout.findViewById(R.id.premium_wall_register_button).setOnClickListener(view -> {
        });
        // Stops the grid from scrolling while the wall is shown.
        this._layoutManager.setScrollEnabled(false);


    }

     private void _showPremiumNotification(){

         // _topContainer is an optional binding and is null when the activity has no such view;
         // then no banner is shown.
         if (_topContainer == null){
             return;
         }
         View view=   LayoutInflater.from(_fragment.getContext()).inflate(R.layout.premium_wall_notification, _topContainer, false);
         view.setId(R.id.premiumNotification);
         TextView tv = ( TextView ) view.findViewById(R.id.premium_notification);
         tv.setTextColor(Color.WHITE);
         // With 2 opened premium URLs and a limit of 5, the text starts with "(2/5)" and a line
         // break, followed by the article text.
         String  text = String.format("(%d/%d)\n", this._premiumService.getOpenedPremiumNodeUrls().size(), this._premiumService.getMaxFreemiumViews()) + this._premiumNotificationTextArticle ;
         Spannable spannable = new SpannableString(text);

         // The article text must contain the clickable phrase: if it starts at 16 and is 4
         // characters long, the spans cover 16 up to 20, exclusive. If the phrase is absent,
         // indexOf returns -1 and setSpan rejects the negative range.
         int startIndexOfLink = text.indexOf(this._premiumNotificationClickableText );
         int endIndexOfLink = startIndexOfLink + this._premiumNotificationClickableText.length();

         // Both spans cover the same range, so the phrase is clickable, colored, not underlined
         // and set in the semibold font.
         spannable.setSpan(new ClickableColorSpan(), startIndexOfLink, endIndexOfLink, 0);
         Typeface typeface = ResourcesCompat.getFont(this._topContainer.getContext(), R.font.rtl_graphik_semibold);
         spannable.setSpan(new CustomTypefaceSpan("", typeface), startIndexOfLink, endIndexOfLink, 0);
         tv.setText(spannable);
         // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpan.
         tv.setMovementMethod(LinkMovementMethod.getInstance());
         _topContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this._premiumNotificationHeight));
         // bringToFront moves the banner to the end of the container's children so it draws above
         // them.
         view.setVisibility(View.VISIBLE);
         view.bringToFront();


     }

     /**
      * Inner class so that updateDrawState can read the enclosing fragment's resources for the
      * link color.
      */
     class ClickableColorSpan extends ClickableSpan{

         @Override
         public void onClick(@NonNull View widget) {
         }

         @Override
         public void updateDrawState(TextPaint ds) {
             ds.setColor(_fragment.getResources().getColor(R.color.premiumClickableText));
             ds.setUnderlineText(false);
         }
     }
}
