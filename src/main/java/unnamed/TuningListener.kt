/*
 * Single-method callback that receives a changed tuning key and its new value.
 */
package unnamed

fun interface TuningListener {
    fun onTuningChanged(key: String, newValue: String)
}
