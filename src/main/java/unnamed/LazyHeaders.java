/*
 * Holds a read-only map from header name to a list of header values and, on first request, builds
 * a map from each name to its non-empty values joined with commas; names whose joined value is
 * empty are left out. The combined map is built once under a lock and cached in a volatile field,
 * and equality and hashing use only the source map. The nested builder starts from default headers
 * that hold a sanitized user agent taken from the http.agent system property, added only when that
 * property is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Headers whose combined values are built lazily on first access.
 */
public final class LazyHeaders implements Headers {
  public final Map<String, List<Header>> headers;
  public volatile Map<String, String> combinedHeaders;

  public LazyHeaders(Map<String, List<Header>> headers) {
    this.headers = Collections.unmodifiableMap(headers);
  }

  @Override
  public Map<String, String> getHeaders() {
    // Double-checked locking: the volatile read skips the lock once the map is cached, and the
    // second check inside the lock stops two threads from both generating it.
    if (combinedHeaders == null) {
      synchronized (this) {
        if (combinedHeaders == null) {
          combinedHeaders = Collections.unmodifiableMap(generateHeaders());
        }
      }
    }
    return combinedHeaders;
  }

  // Joins the non-empty header values with commas.
  @NonNull
  public final String getSeparatedValues(@NonNull List<Header> values) {
    StringBuilder sb = new StringBuilder();
    // Empty values are skipped. A comma goes before every kept value except the first one kept,
    // so "a", "", "b" gives "a,b".
    for (int i = 0, size = values.size(); i < size; i++) {
      String value = values.get(i).getValue();
      if (!TextUtils.isEmpty(value)) {
        if (sb.length() > 0) {
          sb.append(',');
        }
        sb.append(value);
      }
    }
    return sb.toString();
  }

  public final Map<String, String> generateHeaders() {
    Map<String, String> combinedHeaders = new HashMap<>();
    for (Map.Entry<String, List<Header>> entry : headers.entrySet()) {
      String values = getSeparatedValues(entry.getValue());
      // A name whose values are all empty, such as "" and "", joins to "" and is dropped from the
      // result.
      if (!TextUtils.isEmpty(values)) {
        combinedHeaders.put(entry.getKey(), values);
      }
    }
    return combinedHeaders;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LazyHeaders) {
      LazyHeaders other = (LazyHeaders) o;
      // The cached combined map is ignored here because it is derived entirely from headers.
      return headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return headers.hashCode();
  }

  @Override
  public String toString() {
    return "LazyHeaders{" + "headers=" + headers + '}';
  }

  public static final class StringHeader implements Header {
    @NonNull
    public final String value;

    public StringHeader(@NonNull String value) {
      this.value = value;
    }

    @Override
    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof StringHeader) {
        StringHeader other = (StringHeader) o;
        return value.equals(other.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
    }
  }

  /**
   * Builds {@link LazyHeaders}, starting from the default headers.
   */
  public static final class Builder {
    public static final String DEFAULT_USER_AGENT = getSanitizedUserAgent();

    public static final Map<String, List<Header>> DEFAULT_HEADERS;

    public boolean copyOnModify = true;
    public Map<String, List<Header>> headers = DEFAULT_HEADERS;
    public boolean isUserAgentDefault = true;

    static {
      Map<String, List<Header>> result = new HashMap<>(2);
      // If the property was null or empty, the default map has no entries at all.
      if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
        result.put("User-Agent",
            Collections.<Header>singletonList(new StringHeader(DEFAULT_USER_AGENT)));
      }
      DEFAULT_HEADERS = Collections.unmodifiableMap(result);
    }

    /**
     * Returns the {@code http.agent} system property with control characters (except tab) and
     * characters from 0x7F upwards replaced by {@code '?'}.
     */
    @VisibleForTesting
    public static String getSanitizedUserAgent() {
      String defaultUserAgent = System.getProperty("http.agent");
      // A null or empty property is returned unchanged, which leaves DEFAULT_HEADERS without a
      // User-Agent entry.
      if (TextUtils.isEmpty(defaultUserAgent)) {
        return defaultUserAgent;
      }

      int length = defaultUserAgent.length();
      StringBuilder sb = new StringBuilder(defaultUserAgent.length());
      for (int i = 0; i < length; i++) {
        char c = defaultUserAgent.charAt(i);
        // Keeps tab and the printable range from space up to '~'. For example, a tab is kept,
        // while a newline or 'é' (0xE9) becomes '?'.
        if ((c > '\u001f' || c == '\t') && c < '\u007f') {
          sb.append(c);
        } else {
          sb.append('?');
        }
      }
      return sb.toString();
    }

    /**
     * Creates a {@link LazyHeaders} from the current headers.
     */
    public LazyHeaders build() {
      // The flag is set again before the map is handed to the new LazyHeaders, which wraps this
      // same map object rather than a copy.
      copyOnModify = true;
      return new LazyHeaders(headers);
    }
  }
}
