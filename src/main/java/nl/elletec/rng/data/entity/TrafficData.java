/*
 * Two traffic totals Gson fills from JSON; getNumberOfFiles returns the value of the "totalJams"
 * key.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class TrafficData
{
	@SerializedName("totalJams")
	protected int _numberOfFiles;

	@SerializedName("totalLength")
	protected int _totalLength;

	public int getNumberOfFiles()
	{
		return _numberOfFiles;
	}

	public int getTotalLength()
	{
		return _totalLength;
	}
}
