/*
 * Immutable holder of a number string, two Int codes and two Long values.
 */
package unnamed

data class Query(
    val num: String,
    val scene: Int,
    val ioType: Int,
    val duration: Long,
    val startTime: Long
)
