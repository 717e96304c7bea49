package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

public class TabWithArticles
{
	@c_2("title")
	protected String _title;

	/**
	 * The readMore JSON key fills this field, not a key named link.
	 */
	@c_2("readMore")
	protected Link _link;

	@c_2("articles")
	protected List<BaseSectionItem> _articles;

	public List<BaseSectionItem> getArticles()
	{
		return _articles;
	}

	public Link getLink()
	{
		return _link;
	}

	public String getTitle()
	{
		return _title;
	}
}
