package nl.elletec.rng.data.entity;

import hm.c_2;

public class TrafficData
{
	/**
	 * The totalJams JSON key fills this field.
	 */
	@c_2("totalJams")
	protected int _numberOfFiles;

	@c_2("totalLength")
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
