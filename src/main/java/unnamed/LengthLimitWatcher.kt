/*
 * Limits an edited text to maxLength bytes in GBK encoding and reports whether it holds non-blank
 * content. onTextChanged records where the latest insertion ends, and afterTextChanged uses that
 * position to trim the excess.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * @FullClassName unnamed.LengthLimitWatcher
 */
class LengthLimitWatcher(
		/**
		 * 字节最大值
		 */
		@JvmField var maxLength: Int,
		/**
		 * 回调
		 */
		@JvmField var callback: Callback?
) : TextWatcher {

    @JvmField var changeEnd = 0

		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// End index of the inserted text; for example, start 3 with count 2 gives 5.
				changeEnd = start + count
		}

		override fun afterTextChanged(s: Editable) {
				// Text made only of whitespace or control characters reports false.
				callback?.onResult(s.toString().trim { it <= ' ' }.length > 0)
				enforceMaxBytes(s)
		}

		fun enforceMaxBytes(editable: Editable) {
				// A zero or negative limit turns the check off.
				if (maxLength <= 0) return
				//长度小于最大值一半系数时，不做限制（减少计算）
				if (editable.length < (maxLength shr 1)) return
				editable.apply {
						toString().run s@{
								val input = this@s
								val byteSize: Int = try {
										toString().toByteArray(Charset.forName("GBK")).size
								} catch (e: UnsupportedEncodingException) {
										input.length
								}
								if (byteSize > maxLength) {
										val workingInput = StringBuilder(toString())
										var changeIndex = 0
										try {
												var size = byteSize
												// Removes characters one at a time backwards from
												// changeEnd and re-encodes after each removal. For
												// example, with a limit of 10 and 12 bytes ending in
												// a two-byte character, one removal is enough.
												do {
														changeIndex++
														workingInput.deleteCharAt(changeEnd - changeIndex)
														size = workingInput.toString().toByteArray(Charset.forName("GBK")).size
												} while (size > maxLength)
												// Deletes the same range from the live editable, so
												// only the tail of the latest insertion is cut.
												editable.delete(changeEnd - changeIndex, changeEnd)
										} catch (e: Exception) {
												e.printStackTrace()
										}
								}
						}
				}
		}

		interface Callback {
				fun onResult(hasContent: Boolean)
		}
}
