/*
 * Variant of the node-title delegate for NODE_TITLE_DARK entries that inflates the dark title
 * layout into a TitleViewHolder; binding is inherited.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class NodeTitleDarkAdapterDelegate extends NodeTitleAdapterDelegate {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		// The inflater comes from the parent view's context on each call, so the layout inflates
		// with that context's theme rather than the activity's.
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new TitleViewHolder(inflater.inflate(R.layout.viewholder_node_title_dark, parent, false));
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == Content2.ContentType.NODE_TITLE_DARK;
	}

	public NodeTitleDarkAdapterDelegate(Activity context) {
		super(context);
	}
}
