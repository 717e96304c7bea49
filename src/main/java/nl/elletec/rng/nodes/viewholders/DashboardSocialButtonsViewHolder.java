/*
 * Handles taps on the dashboard's social buttons. The matching ViewBinding attaches each handler
 * by view id, and only for buttons present in the layout. Each handler reads its link from a
 * string resource and opens it through UrlUtils, except RSS, which copies the link to the
 * clipboard and shows a toast.
 */
package nl.elletec.rng.nodes.viewholders;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class DashboardSocialButtonsViewHolder extends RecyclerView.ViewHolder {

  public DashboardSocialButtonsViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @OnClick
  @Optional
  public void onRssClicked(View view) {
    // The RSS link is not opened; it is copied to the clipboard under the label "RSS".
    String rssLink = view.getResources().getString(R.string.social_network_link_rss);
    Toast.makeText(view.getContext(), R.string.rss_url_is_copied_to_clipboard, Toast.LENGTH_LONG).show();
    ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("RSS", rssLink));
  }

  @OnClick
  @Optional
  public void onFacebookClicked(View view) {
    // The cast requires the button's context to be an Activity; otherwise it throws. The Twitter
    // handler and the Google Plus handler below need the same.
    UrlUtils.openFacebook((Activity) view.getContext(), view.getResources().getString(R.string.social_network_link_facebook));
  }

  @OnClick
  @Optional
  public void onGooglePlusClicked(View view) {
    UrlUtils.openInBrowser((Activity) view.getContext(), view.getResources().getString(R.string.social_network_link_twitter));
  }

  @OnClick
  @Optional
  public void onInstagramClicked(View view) {
    // Passes the plain Context with no cast, as do the LinkedIn, WhatsApp and YouTube handlers.
    UrlUtils.openInstagram(view.getContext(), view.getResources().getString(R.string.social_network_link_instagram));
  }

  @OnClick
  @Optional
  public void onLinkedInClicked(View view) {
    UrlUtils.openLink(view.getContext(), view.getResources().getString(R.string.social_network_link_linked_in));
  }

  @OnClick
  @Optional
  public void onTwitterClicked(View view) {
    UrlUtils.openTwitter((Activity) view.getContext(), view.getResources().getString(R.string.social_network_link_twitter));
  }

  @OnClick
  @Optional
  public void onWhatsappClicked(View view) {
    UrlUtils.openLink(view.getContext(), view.getResources().getString(R.string.social_network_link_whatsapp));
  }

  @OnClick
  @Optional
  public void onYoutubeClicked(View view) {
    UrlUtils.openLink(view.getContext(), view.getResources().getString(R.string.social_network_link_youtube));
  }
}
