/*
 * Each method returns a color resource id for one part of the screen in one color mode.
 */
package nl.elletec.rng.colormode;

public interface ColorModeStyle {

  int getReadArticleOrVideoColor();

  int getMostReadNumberColor();

  int getSectionBackgroundColor();

  int getSecondaryTextColor();

  int getPrimaryTextColor();

  int getContentBackgroundColor();
}
