/*
 * Fills a FlowLayout in a RecyclerView row with one text view per article tag, styled from
 * resources, the stylesheet and a video flag. bind clears the layout, builds each tag view through
 * createTagView, and wires tags that have a URL to onTagClick, which opens the link through
 * MainActivity. The item view's context must be an Activity, and it must be a MainActivity once a
 * tag is clicked.
 */
package nl.elletec.rng.nodes.viewholders;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.ArticleTag;
import nl.elletec.rng.main.MainActivity;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

import org.apmem.tools.layouts.FlowLayout;

public class ArticleTagsViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.flowLayout)
  public FlowLayout flowLayout;

  @BindDimen(R.dimen.article_tags_text_size)
  protected float _articleTagsTextSize;

  private final Activity activity;
  private int tagTextColor;
  private final Typeface tagTypeface;

  private boolean isVideo = false;

  public ArticleTagsViewHolder(View itemView) {
    super(itemView);
    this.activity = (Activity) itemView.getContext();

    ButterKnife.bind(this, itemView);

    this.tagTextColor = activity.getResources().getColor(R.color.taxonomy_tags_text);
    tagTypeface = ResourcesCompat.getFont(activity, R.font.lexia_regular);
  }

  private TextView createTagView(ArticleTagsViewHolder viewHolder) {
    final TextView tagView = new TextView(activity);
    // bind later replaces this colour with the stylesheet colour, so for the tags bind builds,
    // isVideo only chooses the background drawable.
    tagView.setTextColor(isVideo ? Color.WHITE : tagTextColor);
    tagView.setBackgroundResource(isVideo ? R.drawable.nieuws_tags_background_video : R.drawable.nieuws_tags_background);
    tagView.setTypeface(tagTypeface);
    tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, _articleTagsTextSize);

    int px = activity.getResources().getDimensionPixelSize(R.dimen.flow_layout_horizontal_margin);
    int py = activity.getResources().getDimensionPixelSize(R.dimen.flow_layout_vertical_margin);
    // One horizontal dimension serves as the side padding and also as the right and bottom margins
    // between tags.
    tagView.setPadding(px, py, px, py);

    FlowLayout.LayoutParams flp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
    flp.rightMargin = px;
    flp.bottomMargin = px;

    viewHolder.flowLayout.addView(tagView, flp);

    return tagView;
  }

  // Links on the app's own site are opened by their relative path
  private void onTagClick(ArticleTag tag, View view) {
    String absoluteUrl = tag.getUrl();
    // replace removes every occurrence of the base URL, not only the prefix. With base B, a tag
    // URL of B + "/tags/x" becomes "/tags/x".
    String convertedLink = tag.getUrl().startsWith(AppConfig.getBaseUrl()) ? absoluteUrl.replace(AppConfig.getBaseUrl(), "") : absoluteUrl;
    ((MainActivity)activity).openLink(convertedLink, ContentKind.UNKNOWN);
  }

  public void bind(List<ArticleTag> tags, StyleSheet styleSheet) {

    // Removes the tags of an earlier binding of this recycled holder before new ones are added.
    this.flowLayout.removeAllViews();

    // A colour resource id, resolved against the layout's context for each tag view below.
    int color = styleSheet.getArticleTagTextColor();

    if (tags != null && tags.size() > 0) {
      flowLayout.setVisibility(View.VISIBLE);
      flowLayout.setGravity(Gravity.LEFT);
      for (int i = 0; i < tags.size(); i++) {
        final ArticleTag tag = tags.get(i);

        TextView tagView = createTagView(this);
        tagView.setTextColor(ContextCompat.getColor(flowLayout.getContext(), color));
        tagView.setText(tag.getTitle());

        if (!TextUtils.isEmpty(tag.getUrl())) {
          tagView.setOnClickListener(v -> onTagClick(tag, v));
        }
      }
    } else {
      flowLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Must be called before bind to change the tag views that bind creates.
   */
  public void setVideo(boolean video) {
    isVideo = video;
  }
}
