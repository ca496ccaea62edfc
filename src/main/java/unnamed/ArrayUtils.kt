/*
 * Array helpers: newArrayOfNulls reflectively builds an array of the reference array's runtime
 * component type, and checkToIndex throws when toIndex exceeds size.
 */
package unnamed

import kotlin.SinceKotlin

object ArrayUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> newArrayOfNulls(reference: Array<T>, size : Int): Array<T> {
        val newInstance = java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size)
        return newInstance as Array<T>
    }
    @JvmStatic
    @SinceKotlin("1.3")
   fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
