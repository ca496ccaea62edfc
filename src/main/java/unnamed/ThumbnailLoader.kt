/*
 * Delivers a HitResult's thumbnail and label through callbacks, and can prefetch a list of them.
 */
package unnamed

import android.graphics.Bitmap

interface ThumbnailLoader {
    fun loadThumbnail(callItem: HitResult, callback: (Bitmap) -> Unit)
    fun loadLabel(callItem: HitResult, callback: (String) -> Unit)
    fun prefetch(callItems: List<HitResult>)
}
