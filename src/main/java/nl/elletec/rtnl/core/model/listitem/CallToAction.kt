/*
 * Holds a call-to-action link's title and target url.
 */
package nl.elletec.rtnl.core.model.listitem

data class CallToAction(val title: String, val url: String)
