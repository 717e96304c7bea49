/*
 * Shows poll results in the compact inline row layout. All binding is inherited from
 * BasePollResultsAdapter; this subclass only changes which layout each row holder wraps.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.elletec.rng.data.entity.Poll;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

public class InlinePollResultsAdapter extends BasePollResultsAdapter {

    public InlinePollResultsAdapter(Activity activity, Poll item, StyleSheet styleSheet, VoteRepository voteRepository) {
        super(activity, item, styleSheet, voteRepository);
    }

    @Override
    public BasePollResultsAdapter.PollResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the inline layout, and the row is inflated
        // unattached for RecyclerView to add.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_result_item_poll_inline,
                parent, false);
        return new BasePollResultsAdapter.PollResultViewHolder(v);
    }
}
