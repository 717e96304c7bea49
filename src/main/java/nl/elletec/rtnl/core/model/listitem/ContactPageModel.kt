/*
 * Bundles company and contact-us lists as one ItemModel.
 */
package nl.elletec.rtnl.core.model.listitem

data class ContactPageModel(
        val company : List<CompanyModel>,
        val contactUs : List<ContactUsModel>
): ItemModel {
    /**
     * Recomputed from both lists at each access.
     */
    override val id: String
        get() = hashCode().toString()
}
