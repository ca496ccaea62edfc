/*
 * Holds one nullable Format that code can read or replace through a shared object.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public final class FormatReference {
    @Nullable
    public Format format;
}
