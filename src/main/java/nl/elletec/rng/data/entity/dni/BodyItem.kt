/*
 * One body block whose fields are all nullable: styling, graph settings, a text value and optional
 * chart data.
 */
package nl.elletec.rng.data.entity.dni

data class BodyItem(

    val style: String? = null,

    val type: String? = null,

    val graphTitle: String? = null,

    val graphType: String? = null,

    val graphStyle: String? = null,

    val value: String? = null,

    val data: Data? = null

)
