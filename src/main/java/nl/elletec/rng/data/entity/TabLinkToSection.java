/*
 * Section link that Gson fills from the JSON keys "name", "url" and "active"; the Parcelable
 * wrapper in this package sets its protected fields directly.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class TabLinkToSection
{
	@SerializedName("name")
	protected String _name;

	@SerializedName("url")
	protected String _url;

	@SerializedName("active")
	protected boolean _active;

	public String getName()
	{
		return _name;
	}

	public String getUrl()
	{
		return _url;
	}

	public boolean isActive()
	{
		return _active;
	}
}
