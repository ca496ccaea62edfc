/*
 * Row for MarkAdapter; isSelected is changed in place and is part of equality.
 */
package unnamed

data class MarkItem(
    var marker: Int,
    val name: String,
    var isSelected: Boolean
)
