/*
 * One named chart series: integer data points and their label.
 */
package nl.elletec.rng.data.entity.dni

data class DatasetsItem(

    val data: List<Int>? = null,

    val label: String? = null

)
