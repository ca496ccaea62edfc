package unnamed;

import android.net.Uri;

import java.util.Objects;

/** A starred contact offered as a launcher shortcut. Two items are equal when they name the same contact. */
public class ShortcutItem {
    public long id;
    public Uri lookupUri;
    public String lookupKey;
    public String name;
    public Uri photoUri;
    public long timestamp;
    public String alternativeName;
    public String displayName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShortcutItem)) return false;
        ShortcutItem that = (ShortcutItem) o;
        return id == that.id && Objects.equals(lookupKey, that.lookupKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, lookupKey);
    }
}
