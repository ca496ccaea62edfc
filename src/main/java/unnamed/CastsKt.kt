/*
 * Returns value as T when matches(value) accepts it, otherwise throws ClassCastException naming
 * label.
 */
package unnamed

fun <T : Any> SearchableItem<T>.cast(value: Any?): T {
    if (matches(value)) {
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
    throw ClassCastException("Value cannot be cast to $label")
}
