/*
 * Keeps an editable text within a byte budget measured in GBK, and after each edit reports whether
 * the text has any non-whitespace content. onTextChanged records where the latest insertion ended.
 * afterTextChanged reports the content state and then deletes characters just before that position
 * until the GBK byte count fits maxBytes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

public class ByteLengthTextWatcher implements TextWatcher {

    public int maxBytes;
    public OnInputChangedListener listener;

    public int cursorPosition;

    public ByteLengthTextWatcher(int maxBytes, OnInputChangedListener listener) {
        this.maxBytes = maxBytes;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // End of the inserted range. trimToMaxBytes deletes backwards from here, so this must be
        // set before afterTextChanged runs, which TextWatcher's callback order provides.
        cursorPosition = start + count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            boolean hasText = editable.toString().trim().length() > 0;
            // Reported before trimming, so it reflects the text as typed; true means at least one
            // non-whitespace character.
            listener.onEmptyStateChanged(hasText);
        }
        trimToMaxBytes(editable);
    }

    public final void trimToMaxBytes(Editable editable) {
        // A zero or negative maxBytes turns the limit off. A GBK character takes at most two
        // bytes, so with maxBytes 20 any text of up to 9 characters is skipped without encoding.
        if (maxBytes <= 0 || editable.length() < (maxBytes >> 1)) {
            return; // 如果当前长度的两倍仍小于最大字节数，则跳过
        }

        String content = editable.toString();
        int length;
        try {
            length = content.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            // Without GBK support, each char counts as one byte.
            length = content.length();
        }

        if (length > maxBytes) {
            StringBuilder builder = new StringBuilder(content);
            int deleteCount = 0;
            try {
                while (length > maxBytes) {
                    deleteCount++;
                    // Example: maxBytes 4 and "ab中文" with the cursor at 4 is 6 bytes. Index 3 is
                    // removed, leaving 4 bytes, so deleteCount is 1 and the range [3,4) is deleted
                    // from the editable.
                    builder.deleteCharAt(cursorPosition - deleteCount);
                    String trimmed = builder.toString();
                    length = trimmed.getBytes("GBK").length;
                }

                // 删除光标前超出长度的字符
                editable.delete(cursorPosition - deleteCount, cursorPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnInputChangedListener {

        void onEmptyStateChanged(boolean hasText);
    }
}
