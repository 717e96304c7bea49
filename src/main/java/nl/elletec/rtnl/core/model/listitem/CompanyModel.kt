/*
 * Describes a company by title, description and logo url.
 */
package nl.elletec.rtnl.core.model.listitem

data class CompanyModel(
        val description: String,
        val logoUrl: String,
        val title: String)
