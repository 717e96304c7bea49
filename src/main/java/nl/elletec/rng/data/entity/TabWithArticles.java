/*
 * Tab content Gson fills from JSON: a title, a Link under the key "readMore" and a list of section
 * items, each returned as stored.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabWithArticles
{
	@SerializedName("title")
	protected String _title;

	@SerializedName("readMore")
	protected Link _link;

	@SerializedName("articles")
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
