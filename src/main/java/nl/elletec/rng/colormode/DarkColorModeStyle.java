/*
 * Supplies the dark mode's color resource ids. Primary text is white, secondary text is light, and
 * the backgrounds and most-read numbers use dark variants. The read-item color is the same
 * resource the light mode uses.
 */
package nl.elletec.rng.colormode;

import nl.elletec.rtlnieuws.R;

public final class DarkColorModeStyle implements ColorModeStyle {

  public DarkColorModeStyle() {}

  @Override
  public int getReadArticleOrVideoColor() {
    return R.color.article_video_read_color;
  }

  @Override
  public int getMostReadNumberColor() {
    return R.color.most_read_number_dark;
  }

  @Override
  public int getSectionBackgroundColor() {
    return R.color.section_background_color_dark;
  }

  @Override
  public int getSecondaryTextColor() {
    return R.color.textLight;
  }

  @Override
  public int getPrimaryTextColor() {
    return R.color.white;
  }

  @Override
  public int getContentBackgroundColor() {
    return R.color.content_background_color_dark;
  }
}
