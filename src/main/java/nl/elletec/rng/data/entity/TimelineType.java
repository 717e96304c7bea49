/*
 * Timeline kinds that Gson maps from the JSON strings "tijdlijn" and "opsomming".
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public enum TimelineType
{
	@SerializedName("tijdlijn")
	TIMELINE,

	@SerializedName("opsomming")
	SUMMARY
}
