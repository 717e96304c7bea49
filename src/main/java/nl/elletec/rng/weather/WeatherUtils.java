/*
 * Weather display helpers: one maps icon codes to other icon codes, one maps a code to a short
 * description from string resources, and one turns a date into a day label. Codes come in single-
 * and double-letter forms, and each mapping keeps a doubled input doubled. Every letter
 * getIconCode substitutes has its own branch in getShortWeatherDescription.
 */
package nl.elletec.rng.weather;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.elletec.rng.R;

public class WeatherUtils {
  /**
   * Replaces listed codes, e.g. "hh" becomes "qq" and "k" becomes "f"; null also yields "f", and
   * any unlisted code, such as "a", is returned unchanged.
   */
  public static String getIconCode(final String iconCode) {
    if (iconCode == null) {
      return "f";
    }
    else if (iconCode.equals("h")) {
      return "q";
    }
    else if (iconCode.equals("hh")) {
      return "qq";
    }
    else if (iconCode.equals("i")) {
      return "t";
    }
    else if (iconCode.equals("ii")) {
      return "tt";
    }
    else if (iconCode.equals("k")) {
      return "f";
    }
    else if (iconCode.equals("kk")) {
      return "ff";
    }
    else if (iconCode.equals("l")) {
      return "q";
    }
    else if (iconCode.equals("ll")) {
      return "qq";
    }
    else if (iconCode.equals("o")) {
      return "b";
    }
    else if (iconCode.equals("oo")) {
      return "bb";
    }
    else if (iconCode.equals("p")) {
      return "c";
    }
    else if (iconCode.equals("pp")) {
      return "cc";
    }
    else {
      return iconCode;
    }
  }

  /**
   * Unlike getIconCode this has no null check, so iconCode must not be null. Single and double
   * forms share a string, e.g. "d" and "dd" both give weather_description_d.
   */
  public static String getShortWeatherDescription(final Context context, final String iconCode) {
    final Resources res = context.getResources();

    if (iconCode.equals("a") || iconCode.equals("aa")) {
      return res.getString(R.string.weather_description_a);
    }
    else if (iconCode.equals("j") || iconCode.equals("jj")) {
      return res.getString(R.string.weather_description_j);
    }
    else if (iconCode.equals("b") || iconCode.equals("bb")) {
      return res.getString(R.string.weather_description_b);
    }
    else if (iconCode.equals("c") || iconCode.equals("cc")) {
      return res.getString(R.string.weather_description_c);
    }
    else if (iconCode.equals("d") || iconCode.equals("dd")) {
      return res.getString(R.string.weather_description_d);
    }
    else if (iconCode.equals("f") || iconCode.equals("ff")) {
      return res.getString(R.string.weather_description_f);
    }
    else if (iconCode.equals("g") || iconCode.equals("gg")) {
      return res.getString(R.string.weather_description_g);
    }
    else if (iconCode.equals("r") || iconCode.equals("rr")) {
      return res.getString(R.string.weather_description_r);
    }
    else if (iconCode.equals("s") || iconCode.equals("ss")) {
      return res.getString(R.string.weather_description_s);
    }
    else if (iconCode.equals("t") || iconCode.equals("tt")) {
      return res.getString(R.string.weather_description_t);
    }
    else if (iconCode.equals("m") || iconCode.equals("mm")) {
      return res.getString(R.string.weather_description_m);
    }
    else if (iconCode.equals("n") || iconCode.equals("nn")) {
      return res.getString(R.string.weather_description_n);
    }
    else if (iconCode.equals("q") || iconCode.equals("qq")) {
      return res.getString(R.string.weather_description_q);
    }
    else if (iconCode.equals("u") || iconCode.equals("uu")) {
      return res.getString(R.string.weather_description_u);
    }
    else if (iconCode.equals("v") || iconCode.equals("vv")) {
      return res.getString(R.string.weather_description_v);
    }
    else if (iconCode.equals("w") || iconCode.equals("ww")) {
      return res.getString(R.string.weather_description_w);
    }

    // Reached by any code without a branch, including codes getIconCode replaces, such as "h" or
    // "k".
    return res.getString(R.string.weather_description_default);
  }

  public static String formatDay(final Context context, final Date date) {

    if (DateUtils.isToday(date.getTime())) {
      return context.getString(R.string.today);
    }
    else if (DateUtils.isToday(date.getTime() - TimeUnit.DAYS.toMillis(1))) {
      return context.getString(R.string.tomorrow);
    }
    else {
      // Any other day, past or later, becomes the full Dutch weekday name in lower case, e.g. a
      // Monday gives "maandag".
      return new SimpleDateFormat("EEEE", new Locale("NL")).format(date).toLowerCase();
    }
  }
}
