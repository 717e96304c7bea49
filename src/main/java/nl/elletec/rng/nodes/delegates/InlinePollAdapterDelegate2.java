/*
 * Shows an inline poll for SECTION_ITEM_POLL entries. Binding and the VoteRepository are handled
 * by BasePollAdapterDelegate; this class only matches the entry type and inflates the poll layout
 * into an InlinePollViewHolder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rtlnieuws.R;

public class InlinePollAdapterDelegate2 extends BasePollAdapterDelegate {
    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_POLL;
    }

    public InlinePollAdapterDelegate2(Activity activity, VoteRepository voteRepository) {
        super(activity, voteRepository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // inflater is the field inherited from BasePollAdapterDelegate.
        return new InlinePollViewHolder(inflater.inflate(R.layout.viewholder_section_item_poll, parent, false));
    }
}
