/*
 * Immutable holder of four integers, x, y, w and h, compared by value.
 */
package unnamed

data class PointRect(val x: Int, val y: Int, val w: Int, val h: Int)
