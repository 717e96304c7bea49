/*
 * Chart data: datasets of integer series plus their axis labels.
 */
package nl.elletec.rng.data.entity.dni

data class Data(

    val datasets: List<DatasetsItem>? = null,

    val labels: List<String>? = null

)
