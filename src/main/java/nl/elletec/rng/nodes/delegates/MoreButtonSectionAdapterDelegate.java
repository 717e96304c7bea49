/*
 * Binds list rows of type SHOW_MORE_BUTTON_SECTION to a single text button inside a RecyclerView
 * built from adapter delegates. isForViewType claims the row, and onCreateViewHolder inflates the
 * section layout. onBindViewHolder picks the button's text and click action from the row data. A
 * Block carrying a link and a plain Link both open their URL through Utils.handleLink. A
 * SettingsScreen opens SettingsActivity using the activity passed in at construction.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import nl.elletec.rng.HandleLinkAs;
import nl.elletec.rng.R;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Link;
import nl.elletec.rng.follow.SettingsActivity;
import nl.elletec.rng.follow.data.SettingsScreen;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.MoreButtonWithDividerViewHolder;
import nl.elletec.rng.utils.Utils;

public class MoreButtonSectionAdapterDelegate extends AdapterDelegate<List<Content2>> {
    private final LayoutInflater _inflater;
    /**
     * Kept so the settings branch can build its Intent and call startActivity from this activity,
     * not from the view's context.
     */
    private Activity _activity;

    public MoreButtonSectionAdapterDelegate(Activity activity) {
        _inflater = activity.getLayoutInflater();
        _activity = activity;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2 item = items.get(position);
        return item.getType() == Content2.ContentType.SHOW_MORE_BUTTON_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so the layout params resolve.
        return new MoreButtonWithDividerViewHolder(_inflater.inflate(R.layout.viewholder_more_button_section, parent, false));
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MoreButtonWithDividerViewHolder viewHolder = (MoreButtonWithDividerViewHolder) holder;
        Content2 item = items.get(position);
        // If the layout has no text view, binding does nothing at all.
        if (viewHolder.textView != null) {
            if (item.getData() instanceof Block) {
                Block block = (Block) item.getData();
                // A Block with no link hides the button with GONE, so the row takes no space.
                if (block.getLink() != null) {
                    // The URL is captured now at bind time. The link metadata, though, is read
                    // again from the block on each click.
                    final String url = block.getLink().getUrl();
                    viewHolder.textView.setOnClickListener(v -> {
                        HandleLinkAs handleLinkAs = Utils.getLinkForceFromMetadata(block.getLink().getMetadata());
                        Utils.handleLink(v.getContext(), url, null, handleLinkAs);
                    });
                    // setTextOrHide sets the link text, or hides the view, depending on that text.
                    Utils.setTextOrHide(viewHolder.textView, block.getLink().getText());
                } else {
                    viewHolder.textView.setVisibility(View.GONE);
                }
            } else if (item.getData() instanceof SettingsScreen) {
                    SettingsScreen settingsScreen = (SettingsScreen) item.getData();
                    viewHolder.textView.setText(R.string.settings_manage_notifications);
                    viewHolder.textView.setVisibility(View.VISIBLE);
                    viewHolder.textView.setOnClickListener(v -> {
                        Intent intent = new Intent(_activity, SettingsActivity.class);
                        // The settings screen travels as an Intent extra under the key "screen".
                        // This only compiles if SettingsScreen matches one of the putExtra
                        // overloads, such as Serializable or Parcelable.
                        intent.putExtra("screen", settingsScreen);
                        _activity.startActivity(intent);
                    });
            }
            else if (item.getData() instanceof Link) {
                Link link = (Link) item.getData();
                final String url = link.getUrl();
                viewHolder.textView.setOnClickListener(v -> {
                    HandleLinkAs handleLinkAs = Utils.getLinkForceFromMetadata(link.getMetadata());
                    Utils.handleLink(v.getContext(), url, null, handleLinkAs);
                });
                Utils.setTextOrHide(viewHolder.textView, link.getText());
            }
        }
    }
}
