package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

public class Timeline
{
	@c_2("timelineType")
	protected TimelineType _timelineType;

	@c_2("lead")
	protected String _lead;

	@c_2("labelType")
	protected LabelType _labelType;

	@c_2("labelValue")
	protected String _labelValue;

	/**
	 * The JSON key is spelled titel. Renaming the key to title would leave this field unset.
	 */
	@c_2("titel")
	protected String _title;

	@c_2("timelineItems")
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
