/*
 * Holds a report option's type, fixed name and mutable selection flag.
 */
package unnamed

data class ReportItem(var type: Int, val name: String, var isSelected: Boolean)
