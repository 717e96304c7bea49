/*
 * One forecast day as mapped by Gson, with getters that turn raw values into display values: the
 * date text is parsed into a Date, and the float maximum and minimum are rounded to whole degrees.
 */
package nl.elletec.rng.data.entity.weather;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class WeatherForecastDay {

  /**
   * The pattern reads year-month-day, a literal T, then hours and minutes, with no seconds or
   * zone, so the device's default time zone applies.
   */
  private static final DateFormat _dateFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", new Locale("nl", "NL"));

  @SerializedName("date")
  protected String _date;

  @SerializedName("iconcode")
  protected String _iconCode;

  @SerializedName("iconid")
  protected int _iconId;

  @SerializedName("maxtemp")
  protected float _maxTemperature;

  @SerializedName("mintemp")
  protected float _minTemperature;

  @SerializedName("temperature")
  protected int _temperature;

  @SerializedName("winddirection")
  protected String _windDirection;

  /**
   * Returns null both when no date is set and when the text cannot be parsed. On failure the
   * exception is passed to Timber.e first.
   */
  public Date getDate() {
    try {
      return _date != null ? _dateFormat.parse(_date) : null;
    } catch (ParseException e) {
      Timber.e(e);
      return null;
    }
  }

  public String getIconCode() {
    return _iconCode;
  }

  public int getIconId() {
    return _iconId;
  }

  public int getMaxTemperature() {
    // Math.round rounds halves upward: 21.5 becomes 22 and -2.5 becomes -2.
    return Math.round(_maxTemperature);
  }

  public int getMinTemperature() {
    return Math.round(_minTemperature);
  }

  public int getTemperature() {
    return _temperature;
  }

  public String getWindDirection() {
    return _windDirection;
  }
}
