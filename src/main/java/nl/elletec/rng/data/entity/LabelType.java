package nl.elletec.rng.data.entity;

import hm.c_2;

public enum LabelType
{
  @c_2("brandedLabel") BRANDED_LABEL,
  @c_2("chapeau") CHAPEAU,
  @c_2("columnist") COLUMNIST,
  @c_2("sectionName") SECTION_NAME,
  @c_2("bundleLabel") BUNDLE_LABEL,
  @c_2(alternate = "breaking", value = "Breaking") BREAKING,
  @c_2(alternate = "aankondiging", value = "Straks live") STRAKS_LIVE,
  @c_2(alternate = "live", value = "Live") LIVE,
  @c_2(alternate = "liveblog", value = "Liveblog") LIVE_BLOG,
  @c_2(alternate = "exclusief", value = "Exclusief") EXCLUSIVE,
  @c_2(alternate = "onderzoek", value = "Onderzoek") RESEARCH,
  @c_2(alternate = "gezien_op_tv", value = "Gezien op TV") SEEN_ON_TV,
  @c_2(alternate = {
          "bron_rtl_boulevard",
          "bron_rtlz",
          "bron_vtbl",
          "bron_bright",
          "bron_editie_nl",
          "bron_rtlnieuws"
  }, value = "bron_voetbal_inside") SOURCE,
  @c_2(alternate = { "geen", "_geen" }, value = "Geen") NONE
}
