/*
 * Static helpers that turn dates and single- or double-letter weather codes into display text.
 * getDayLabel names today, tomorrow, or otherwise the weekday in lowercase Dutch. normalizeCode
 * folds some codes onto others, and getWeatherDescription maps a code to a string resource. The
 * codes h, i, k, l, o and p, single or doubled, have no description branch and fall to the default
 * text unless they are passed through normalizeCode first.
 */
package app.weather;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.elletec.rtlnieuws.R;

public class WeatherTextUtils {

  public static String getDayLabel (Context context, Date date) {
    if (DateUtils.isToday(date.getTime())) {
      return context.getString(R.string.today);
    }
    // Shifting the time back one day and asking whether that is today means the date falls
    // tomorrow; for example, noon tomorrow minus 24 hours is noon today. Any other date, past or
    // future, gets its full Dutch weekday name, such as maandag for a Monday.
    if (DateUtils.isToday(date.getTime() - TimeUnit.DAYS.toMillis(1))) {
      return context.getString(R.string.tomorrow);
    }
    // TODO kan dit sneller?
    return new SimpleDateFormat("EEEE", new Locale("NL")).format(date).toLowerCase();
  }

  /**
   * Maps intermediate weather codes to standard weather codes.
   * Codes without a mapping are returned unchanged.
   *
   * @param rawCode Weather code to normalize
   * @return normalized code
   */
  public static String normalizeCode (String rawCode) {
    // A null code maps to f, the same result as k.
    if (rawCode == null) { // return default code
      return "f";
    }
    // Each intermediate code maps to a standard code of the same length, so single letters stay
    // single and doubles stay doubled; h and l both end up as q.
    if (rawCode.equals("h")) {
      return "q";
    }
    if (rawCode.equals("hh")) {
      return "qq";
    }
    if (rawCode.equals("i")) {
      return "t";
    }
    if (rawCode.equals("ii")) {
      return "tt";
    }
    if (rawCode.equals("k")) {
      return "f";
    }
    if (rawCode.equals("kk")) {
      return "ff";
    }
    if (rawCode.equals("l")) {
      return "q";
    }
    if (rawCode.equals("ll")) {
      return "qq";
    }
    if (rawCode.equals("o")) {
      return "b";
    }
    if (rawCode.equals("oo")) {
      return "bb";
    }
    if (rawCode.equals("p")) {
      return "c";
    }
    if (rawCode.equals("pp")) {
      return "cc";
    }
    // Anything else, including codes that are already standard and unknown strings, passes through
    // unchanged.
    return rawCode;
  }

  /**
   * Returns weather description for given code
   *
   * @param code Code to get textual description for
   * @return Description text
   */
  public static String getWeatherDescription (Context context, String code) {
    Resources res = context.getResources();
    // A null code throws a NullPointerException here, unlike in normalizeCode; the single and
    // doubled forms of a code share one description.
    if (code.equals("a") || code.equals("aa")) {
      return res.getString(R.string.weather_description_a);
    }
    if (code.equals("j") || code.equals("jj")) {
      return res.getString(R.string.weather_description_j);
    }
    if (code.equals("b") || code.equals("bb")) {
      return res.getString(R.string.weather_description_b);
    }
    if (code.equals("c") || code.equals("cc")) {
      return res.getString(R.string.weather_description_c);
    }
    if (code.equals("d") || code.equals("dd")) {
      return res.getString(R.string.weather_description_d);
    }
    if (code.equals("f") || code.equals("ff")) {
      return res.getString(R.string.weather_description_f);
    }
    if (code.equals("g") || code.equals("gg")) {
      return res.getString(R.string.weather_description_g);
    }
    if (code.equals("r") || code.equals("rr")) {
      return res.getString(R.string.weather_description_r);
    }
    if (code.equals("s") || code.equals("ss")) {
      return res.getString(R.string.weather_description_s);
    }
    if (code.equals("t") || code.equals("tt")) {
      return res.getString(R.string.weather_description_t);
    }
    if (code.equals("m") || code.equals("mm")) {
      return res.getString(R.string.weather_description_m);
    }
    if (code.equals("n") || code.equals("nn")) {
      return res.getString(R.string.weather_description_n);
    }
    if (code.equals("q") || code.equals("qq")) {
      return res.getString(R.string.weather_description_q);
    }
    if (code.equals("u") || code.equals("uu")) {
      return res.getString(R.string.weather_description_u);
    }
    if (code.equals("v") || code.equals("vv")) {
      return res.getString(R.string.weather_description_v);
    }
    if (code.equals("w") || code.equals("ww")) {
      return res.getString(R.string.weather_description_w);
    }
    // Unmatched codes get the default text, including the intermediate ones that normalizeCode
    // would remap.
    return res.getString(R.string.weather_description_default);
  }


}
