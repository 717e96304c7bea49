/*
 * Four layout resource ids, assigned as raw integers in a static initializer rather than by
 * symbolic reference.
 */
package app.player;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
  public static final  int layoutItemOne;
  public static final  int layoutItemTwo;
  public static final  int layoutItemThree;
  public static final  int layoutItemFour;

  static {
    layoutItemOne = 2131558693;
    layoutItemTwo = 2131558694;
    layoutItemThree = 2131558695;
    layoutItemFour = 2131558696;
  }
}
