package nl.elletec.rng.data.entity;

import hm.c_2;

public class TimelineItem
{
	@c_2("date")
	protected String _date;

	@c_2("link")
	protected Link _link;

	@c_2("title")
	protected String _title;

	/**
	 * The time is kept as a long, separate from the date string.
	 */
	@c_2("time")
	protected long _time;

	public String getDate()
	{
		return _date;
	}

	public Link getLink()
	{
		return _link;
	}

	public long getTime()
	{
		return _time;
	}

	public String getTitle()
	{
		return _title;
	}
}
