package unnamed;

import android.text.TextUtils;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (!(object instanceof StringPair)) {
            return false;
        } else {
            StringPair other = (StringPair)object;
            // TextUtils.equals counts two nulls as equal.
            return TextUtils.equals(this.first, other.first) && TextUtils.equals(this.second, other.second);
        }
    }

    @Override
    public int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        // Null fields hash as 0; XOR gives ("a","b") and ("b","a") the same hash, and ("a","a")
        // hash 0.
        return firstHash ^ secondHash;
    }
}
