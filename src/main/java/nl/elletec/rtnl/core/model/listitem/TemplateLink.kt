/*
 * Pairs a link's url with its display text as a value.
 */
package nl.elletec.rtnl.core.model.listitem

data class TemplateLink (val url: String, val text: String) {}
