/*
 * Supplies the light mode's color resource ids. Primary text is dark, secondary text uses the date
 * color, and the backgrounds and most-read numbers use light variants. The read-item color is the
 * same resource the dark mode uses.
 */
package nl.elletec.rng.colormode;

import nl.elletec.rtlnieuws.R;

public final class LightColorModeStyle implements ColorModeStyle {

  public LightColorModeStyle() {}

  @Override
  public int getReadArticleOrVideoColor() {
    return R.color.article_video_read_color;
  }

  @Override
  public int getMostReadNumberColor() {
    return R.color.most_read_number_light;
  }

  @Override
  public int getSectionBackgroundColor() {
    return R.color.section_background_color_light;
  }

  @Override
  public int getSecondaryTextColor() {
    return R.color.textDate;
  }

  @Override
  public int getPrimaryTextColor() {
    return R.color.textDark;
  }

  @Override
  public int getContentBackgroundColor() {
    return R.color.content_background_color_light;
  }
}
