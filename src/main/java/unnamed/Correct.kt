/*
 * Immutable value holder of five strings, with generated equality, copy and toString.
 */
package unnamed

data class Correct(
    val num: String,
    val newName: String,
    val originalName: String,
    val remark: String,
    val contact: String
)
