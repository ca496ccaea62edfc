/*
 * Immutable holder of a number, an Int type code and three strings.
 */
package unnamed

data class ReportNum(
    val num: String,
    val reportType: Int,
    val reportName: String,
    val detail: String,
    val contact: String
)
