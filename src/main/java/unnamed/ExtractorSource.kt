/*
 * Contract for a byte source used with a MediaExtractor: it can be opened, attached, read,
 * skipped, reset and closed, and only close declares no checked exception.
 */
package unnamed

import android.media.MediaExtractor

import java.io.FileNotFoundException
import java.io.IOException

interface ExtractorSource {
    @Throws(FileNotFoundException::class)
    fun open()

    @Throws(IOException::class)
    fun reset()

    @Throws(IOException::class)
    fun setExtractor(extractor: MediaExtractor)

    fun close()

    @Throws(IOException::class)
    fun read(b: ByteArray, off: Int, len: Int): Int

    @Throws(IOException::class)
    fun skip(offset: Long)
}
