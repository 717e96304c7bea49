package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Constants are matched by the JSON keys in their annotations, not by their own names.
 */
public enum TimelineType
{
	@c_2("tijdlijn")
	TIMELINE,

	@c_2("opsomming")
	SUMMARY
}
