/*
 * Receives title, subtitle and hint text plus indexed values, and reports a status that may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface LabelSetter {
    void setTitle(String s);
    void setSubtitle(String s);
    void setHint(String s);
    @Nullable
    Integer getStatus();
    void putValue(int index, String value);
}
