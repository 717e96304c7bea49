/*
 * Section title delegate for SETTINGS_TITLE rows. It reuses the inherited section title holder and
 * binding, but inflates its own settings layout and changes the colours after the base bind. The
 * title text takes a fixed settings colour, while the divider follows the section background of
 * the current colour mode.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rtlnieuws.R;

public class SettingsTitleAdapterDelegate extends SectionTitleAdapterDelegate {

	public SettingsTitleAdapterDelegate(Activity activity) {
		super(activity);
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.SETTINGS_TITLE;
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		// The base bind runs first, so the colours set below are the last ones applied.
		super.onBindViewHolder(items, position, holder, payloads);
		SectionTitleViewHolder viewHolder = (SectionTitleViewHolder) holder;

		ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

		viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.settings_title_text));

		// The divider is optional in the layout; null means there is nothing to colour.
		if (viewHolder.divider != null) {
			viewHolder.divider.setBackgroundColor(viewHolder.divider.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new SectionTitleViewHolder(inflater.inflate(R.layout.viewholder_settings_title, parent, false));
	}
}
