/*
 * Delegate for TIMELINE_ITEM rows that adds a formatted timestamp to the summary item delegate.
 * After the inherited bind, it reads the TimelineItem's time and date. It picks one of three
 * Dutch-locale formats depending on which of the two are present. The result is shown in the
 * holder's dateTime view.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import nl.elletec.rng.data.entity.TimelineItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.utils.UrlUtils;

public class TimelineItemAdapterDelegate extends SummaryItemAdapterDelegate {

	public TimelineItemAdapterDelegate(Activity activity) {
		super(activity);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
	}

	/**
	 * The nl-NL locale gives Dutch month names for MMMM.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl", "NL"));
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("nl", "NL"));
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMMM yyyy - HH:mm", new Locale("nl", "NL"));

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.TIMELINE_ITEM;
	}

	@Override
	public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

		super.onBindViewHolder(items, position, holder, payloads);
		TimelineItemViewHolder viewHolder = (TimelineItemViewHolder) holder;

		Content2 callback = items.get(position);
		// Items whose data is not a TimelineItem keep only the inherited binding.
		if (callback.getData() instanceof TimelineItem) {
			TimelineItem timelineItem = (TimelineItem) callback.getData();

			String date = timelineItem.getDate();
			long time = timelineItem.getTime();

			// Both values are in seconds since the epoch
			String formattedDateTime = null;
			// When both values are present, only time is formatted, as date plus time, and the
			// date string is ignored. Seconds times 1000 give the milliseconds that Date expects,
			// so 90 becomes 90000.
			if (time != 0 && date != null) {
				formattedDateTime = dateTimeFormat.format(new Date(time * 1000));
			} else if (time != 0) {
				formattedDateTime = timeFormat.format(new Date(time * 1000));
			} else if (date != null) {
				try {
					// The date is a numeric string of seconds; a non-numeric value is logged and
					// leaves formattedDateTime null.
					long longDate = Long.parseLong(date) * 1000L;
					formattedDateTime = dateFormat.format(new Date(longDate));
				} catch (NumberFormatException e) {
					Timber.e(e);
				}
			}
			UrlUtils.setTextOrHide(viewHolder.dateTime, formattedDateTime);
		}
	}
}
