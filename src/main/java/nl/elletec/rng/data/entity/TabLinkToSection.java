package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Each field is filled from the JSON key named in its annotation.
 */
public class TabLinkToSection
{
	@c_2("name")
	protected String _name;

	@c_2("url")
	protected String _url;

	@c_2("active")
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
