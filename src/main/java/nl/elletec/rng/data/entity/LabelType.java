/*
 * Label kinds read by Gson. For constants with alternate names, Gson writes the value name and
 * accepts the value or any alternate when reading. That lets SOURCE match seven different keys and
 * NONE three. Names are matched exactly, which is why Breaking and breaking are both listed.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public enum LabelType
{
  @SerializedName("brandedLabel") BRANDED_LABEL,
  @SerializedName("chapeau") CHAPEAU,
  @SerializedName("columnist") COLUMNIST,
  @SerializedName("sectionName") SECTION_NAME,
  @SerializedName("bundleLabel") BUNDLE_LABEL,
  @SerializedName(alternate = "breaking", value = "Breaking") BREAKING,
  @SerializedName(alternate = "aankondiging", value = "Straks live") STRAKS_LIVE,
  @SerializedName(alternate = "live", value = "Live") LIVE,
  @SerializedName(alternate = "liveblog", value = "Liveblog") LIVE_BLOG,
  @SerializedName(alternate = "exclusief", value = "Exclusief") EXCLUSIVE,
  @SerializedName(alternate = "onderzoek", value = "Onderzoek") RESEARCH,
  @SerializedName(alternate = "gezien_op_tv", value = "Gezien op TV") SEEN_ON_TV,
  @SerializedName(alternate = {
          "bron_rtl_boulevard",
          "bron_rtlz",
          "bron_vtbl",
          "bron_bright",
          "bron_editie_nl",
          "bron_rtlnieuws"
  }, value = "bron_voetbal_inside") SOURCE,
  @SerializedName(alternate = { "geen", "_geen" }, value = "Geen") NONE
}
