/*
 * Pairs a long version code with an optional version name.
 */
package nl.elletec.rtnl.core.model

data class AppValues(val versionCode: Long, val versionName: String?)
