/*
 * Left or right image position, read by Gson from lowercase names.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public enum ImagePosition
{
  @SerializedName("left") LEFT,
  @SerializedName("right") RIGHT
}
