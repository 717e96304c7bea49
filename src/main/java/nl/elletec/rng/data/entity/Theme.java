/*
 * Maps each theme, as Gson reads it from a JSON string, to the colors and slideshow icon used to
 * draw it. getColor resolves a color through the given Context's resources and returns the color
 * value itself. The other three methods return resource ids that the caller still has to resolve.
 */
package nl.elletec.rng.data.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import nl.elletec.rtlnieuws.R;

public enum Theme
{
	@SerializedName("rtlnieuws_red")
	RTLNIEUWS_RED,

	@SerializedName("rtlnieuws_yellow")
	RTLNIEUWS_YELLOW,

	@SerializedName("rtlnieuws_orange")
	RTLNIEUWS_ORANGE,

	@SerializedName("rtlnieuws_green")
	RTLNIEUWS_GREEN,

	@SerializedName("rtlnieuws")
	RTLNIEUWS;

	/**
	 * Example: RTLNIEUWS has no case of its own here, so it falls to default and gets
	 * colorPrimary, as it also does in both label methods.
	 */
	public int getColor(Context context)
	{
		int colorResId;

		switch (this)
		{
			case RTLNIEUWS_RED:
				colorResId = R.color.rtlnieuws_red;
				break;

			case RTLNIEUWS_YELLOW:
				colorResId = R.color.rtlnieuws_yellow;
				break;

			case RTLNIEUWS_ORANGE:
				colorResId = R.color.rtlnieuws_orange;
				break;

			case RTLNIEUWS_GREEN:
				colorResId = R.color.rtlnieuws_green;
				break;

			default:
				colorResId = R.color.colorPrimary;
				break;
		}

		return context.getResources().getColor(colorResId);
	}

	/**
	 * Returns a color resource id, not a resolved color. Here only yellow and green use a _label
	 * id. getLabelBgColorResId uses one for orange and green instead, so for red, text and
	 * background share rtlnieuws_red.
	 */
	public int getLabelTextColor()
	{
		int colorResId;

		switch (this)
		{
			case RTLNIEUWS_RED:
				colorResId = R.color.rtlnieuws_red;
				break;

			case RTLNIEUWS_YELLOW:
				colorResId = R.color.rtlnieuws_yellow_label;
				break;

			case RTLNIEUWS_ORANGE:
				colorResId = R.color.rtlnieuws_orange;
				break;

			case RTLNIEUWS_GREEN:
				colorResId = R.color.rtlnieuws_green_label;
				break;

			default:
				colorResId = R.color.colorPrimary;
				break;
		}

		return colorResId;
	}

	public int getLabelBgColorResId()
	{
		int colorResId;

		switch (this)
		{
			case RTLNIEUWS_RED:
				colorResId = R.color.rtlnieuws_red;
				break;

			case RTLNIEUWS_YELLOW:
				colorResId = R.color.rtlnieuws_yellow;
				break;

			case RTLNIEUWS_ORANGE:
				colorResId = R.color.rtlnieuws_orange_label;
				break;

			case RTLNIEUWS_GREEN:
				colorResId = R.color.rtlnieuws_green_label;
				break;

			default:
				colorResId = R.color.colorPrimary;
				break;
		}

		return colorResId;
	}

	public int getSlideshowIconResId()
	{
		int drawableResId;

		switch (this)
		{
			case RTLNIEUWS_RED:
				drawableResId = R.drawable.icon_slideshow_red;
				break;

			case RTLNIEUWS_YELLOW:
				drawableResId = R.drawable.icon_slideshow_yellow;
				break;

			case RTLNIEUWS_ORANGE:
				drawableResId = R.drawable.icon_slideshow_dark;
				break;

			case RTLNIEUWS_GREEN:
				drawableResId = R.drawable.icon_slideshow_green;
				break;

			case RTLNIEUWS:
				drawableResId = R.drawable.icon_slideshow;
				break;

			// Every constant has a case above, so no current value reaches default. It keeps
			// drawableResId definitely assigned, as Java requires after the switch.
			default:
				drawableResId = R.drawable.icon_slideshow_dark;
				break;
		}

		return drawableResId;
	}
}
