/*
 * Tweet data filled by Gson from JSON. getId turns the string tweet id into a number and returns
 * -1 after passing the exception to CrashLogger when it cannot.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import nl.elletec.rng.utils.CrashLogger;

public class Tweet
{
	public static final String STATUS_PATH = "status/";
	private static final String TAG = Tweet.class.getName();

	@SerializedName("naam")
	protected String _naam;

	@SerializedName("tweetAfbeelding")
	protected String _tweetImage;

	@SerializedName("twitterUrl")
	protected String _twitterUrl;

	@SerializedName("bijschrift")
	protected String _caption;

	@SerializedName("type")
	protected String _type;

	@SerializedName("twitterInhoud")
	protected String _twitterContent;

	@SerializedName("profielAfbeelding")
	protected String _profielImage;

	@SerializedName("copyright")
	protected String _copyright;

	@SerializedName("tweetId")
	protected String _tweetId;

	/**
	 * Example: "12345" returns 12345. A null, empty or non-numeric id makes parseLong throw, which
	 * goes to CrashLogger.logException before -1 is returned.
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
