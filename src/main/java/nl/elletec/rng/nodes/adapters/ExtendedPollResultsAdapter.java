/*
 * Shows poll results in the extended row layout. It reuses the row binding of
 * BasePollResultsAdapter, then paints each row's choice column in the app's primary colour. The
 * base class does the per-row work; this subclass only chooses the layout and adds the colour.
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

public class ExtendedPollResultsAdapter extends BasePollResultsAdapter {
    public ExtendedPollResultsAdapter(Activity activity, Poll item, StyleSheet styleSheet, VoteRepository voteRepository) {
        super(activity, item, styleSheet, voteRepository);
    }

    @Override
    public BasePollResultsAdapter.PollResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; with true, inflate would return
        // the parent instead of the row view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_result_item_poll_extended,
                parent, false);

        return new PollResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PollResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // This is set after super binding, so it is the last colour applied to choiceColumn for
        // this row.
        holder.choiceColumn.setBackgroundColor(holder.choiceColumn.getResources().getColor(R.color.colorPrimary));
    }
}
