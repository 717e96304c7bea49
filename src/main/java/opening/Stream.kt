/*
 * Holds a stream's optional name and uuid as plain data.
 */
package opening

data class Stream (
    val name: String?,
    val uuid: String?,
)
