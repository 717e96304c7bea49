/*
 * Contact details for one entry; social links may be null.
 */
package nl.elletec.rtnl.core.model.listitem

data class ContactUsModel(
        val facebookLink: String?,
        val logoUrl: String,
        val mail: String,
        val phone: String,
        val title: String,
        val twitterLink: String?
)
