package nl.elletec.rng.data.entity;

import hm.c_2;

import nl.elletec.rng.utils.CrashLogger;

public class Tweet
{
	public static final String STATUS_PATH = "status/";
	private static final String TAG = Tweet.class.getName();

	@c_2("naam")
	protected String _naam;

	@c_2("tweetAfbeelding")
	protected String _tweetImage;

	@c_2("twitterUrl")
	protected String _twitterUrl;

	@c_2("bijschrift")
	protected String _caption;

	@c_2("type")
	protected String _type;

	@c_2("twitterInhoud")
	protected String _twitterContent;

	@c_2("profielAfbeelding")
	protected String _profielImage;

	@c_2("copyright")
	protected String _copyright;

	@c_2("tweetId")
	protected String _tweetId;

	/**
	 * Returns -1 when the id is null or not a valid long. The failure is logged, not thrown.
	 */
	public long getId()
	{
		try
		{
			return Long.parseLong(_tweetId);
		}
		catch (Exception e)
		{
			CrashLogger.logException(TAG, "Error while parsing tweet id", e);
		}

		return -1;
	}

	public String getCopyright()
	{
		return _copyright;
	}

	public String getTwitterUrl()
	{
		return _twitterUrl;
	}

	public String getType()
	{
		return _type;
	}
}
