/*
 * Holds a ConcurrentHashMap from string keys to maps of string collections.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchIndex {
  public final ConcurrentHashMap<String, Map<String, Collection<String>>> index = new ConcurrentHashMap<>();

}
