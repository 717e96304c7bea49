/*
 * Timeline or summary block filled by Gson: a type, a lead, a label type and value, a title and a
 * list of items. The title comes from the JSON key "titel", unlike the "title" key used by
 * TabWithArticles and TimelineItem. The enums are matched by their @SerializedName strings.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Timeline
{
	@SerializedName("timelineType")
	protected TimelineType _timelineType;

	@SerializedName("lead")
	protected String _lead;

	@SerializedName("labelType")
	protected LabelType _labelType;

	@SerializedName("labelValue")
	protected String _labelValue;

	@SerializedName("titel")
	protected String _title;

	@SerializedName("timelineItems")
	protected List<TimelineItem> _timelineItems;

	public LabelType getLabelType()
	{
		return _labelType;
	}

	public String getLabelValue()
	{
		return _labelValue;
	}

	public String getLead()
	{
		return _lead;
	}

	public List<TimelineItem> getTimelineItems()
	{
		return _timelineItems;
	}

	public TimelineType getTimelineType()
	{
		return _timelineType;
	}

	public String getTitle()
	{
		return _title;
	}
}
