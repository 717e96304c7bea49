/*
 * Adapter delegate for SECTION_ITEM_POLL entries. It inflates viewholder_section_item_poll and
 * wraps the view in an InlinePollViewHolder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;

public class SectionItemPollAdapterDelegate extends BasePollAdapterDelegate {
	public SectionItemPollAdapterDelegate(Activity activity) {
		super(activity);
		// Injection runs only after super(activity) returns. Fields filled by the component are
		// therefore still unset while the base constructor runs.
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		// Throws if position is outside the list.
		return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_POLL;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// _inflater is inherited. The parent supplies only layout params, and false leaves
		// attaching the view to RecyclerView.
		View layout = _inflater.inflate(R.layout.viewholder_section_item_poll, parent, false);

		return new BasePollAdapterDelegate.InlinePollViewHolder(layout);
	}
}
