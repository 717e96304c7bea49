/*
 * One timeline entry Gson fills from the JSON keys date, link, title and time; the date stays a
 * raw string while time is held separately as a long.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class TimelineItem
{
	@SerializedName("date")
	protected String _date;

	@SerializedName("link")
	protected Link _link;

	@SerializedName("title")
	protected String _title;

	@SerializedName("time")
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
