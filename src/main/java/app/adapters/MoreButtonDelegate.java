/*
 * Binds "show more" rows, whose data decides what the single text view does. A Block with a link,
 * or a Link, sets the text and opens the URL through UrlUtils.handleLink, with a content kind
 * taken from the link's metadata. A SettingsScreen shows a fixed notifications label and opens
 * SettingsActivity on that screen.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Link;
import nl.elletec.rng.follow.SettingsActivity;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.MoreButtonWithDividerViewHolder;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.follow.data.SettingsScreen;

public class MoreButtonDelegate extends AdapterDelegate<List<Content2>> {

    private final LayoutInflater inflater;
    private Activity activity;

    public MoreButtonDelegate(Activity context) {
        super();
        this.inflater = context.getLayoutInflater();
        this.activity = context;
    }

    /**
     * The target URL is captured at bind time; the view only supplies the context for handleLink.
     */
    private static void openBlockLink(Block block, String target,View view) {
        ContentKind type = UrlUtils.toContentType(block.getLink().getMetadata());

        UrlUtils.handleLink(view.getContext(), target, null, type);
    }

    private void openSettings(SettingsScreen screen, View view) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        // SettingsActivity has to read the same "screen" key to find out which screen to open.
        intent.putExtra("screen", screen);

        activity.startActivity(intent);
    }

    private static void openLink(Link link, String target,View view) {
        ContentKind type = UrlUtils.toContentType(link.getMetadata());

        UrlUtils.handleLink(view.getContext(), target, null, type);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        return items.get(pos).getType() == Content2.ContentType.SHOW_MORE_BUTTON_SECTION;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MoreButtonWithDividerViewHolder hv = (MoreButtonWithDividerViewHolder) holder;
        Content2 item = items.get(pos);

        // Without a textView in the layout nothing is bound, and no click listener is set.
        if(hv.textView!=null) {
            if(item.getData() instanceof Block) {
                Block block = (Block) item.getData();
                // A Block with no link hides the button. With a link, setTextOrHide decides
                // visibility from the link text.
                if(block.getLink()!= null) {
                    final String url = block.getLink().getUrl();
                    // Each bind sets a new listener, which replaces the one a recycled holder had
                    // from an earlier row.
                    hv.textView.setOnClickListener((view) -> openBlockLink(block, url, view));
                    UrlUtils.setTextOrHide(hv.textView, block.getLink().getText());
                }
                else {
                    hv.textView.setVisibility(View.GONE);
                }
            }

            else if(item.getData() instanceof SettingsScreen) {
                SettingsScreen screen = (SettingsScreen) item.getData();
                hv.textView.setText(R.string.settings_manage_notifications);
                // Made visible explicitly because an earlier Block row without a link may have
                // hidden this recycled text view.
                hv.textView.setVisibility(View.VISIBLE);
                hv.textView.setOnClickListener((view)-> openSettings(screen, view));
            }
            else if(item.getData() instanceof Link) {
                // Data of any other type leaves the text view, its text and its listener
                // unchanged.
                Link link = (Link) item.getData();
                final String url = link.getUrl();
                hv.textView.setOnClickListener((view) -> openLink(link, url, view));
                UrlUtils.setTextOrHide(hv.textView, link.getText());

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.viewholder_more_button_section, parent, false);
        return new MoreButtonWithDividerViewHolder(itemView);

    }
}
