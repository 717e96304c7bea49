/*
 * Bundles one page of program teasers with its pagination state.
 */
package nl.elletec.rtnl.core.model

import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel

data class ProgramListDataModel(
    val programList: List<ProgramTeaserModel>,
    val paginationInfo: PaginationModel)
