/*
 * Plain data holder grouping a tagged list of Items with a total and a label; each Item records an
 * appId, a type and a version.
 */
package unnamed;

import java.util.List;

public class EntryHolder {

  public List<Item> items;
  public String tag;
  public int total;
  public String label;

  public EntryHolder() {
  }

  public EntryHolder(String tag) {
    this.tag = tag;
  }

  public static class Item {

    public int appId;
    public int type;
    public long version;

    public Item(int appId, int type, long version) {
      this.appId = appId;
      this.type = type;
      this.version = version;
    }

    public String getKey() {
      // appId is left out of the key, e.g. type 2 and version 17 give "2-17" for any appId.
      return type + "-" + version;
    }

    @Override
    public String toString() {
      return "{" +
          "appId=" + appId +
          ", type=" + type +
          ", version=" + version +
          '}';
    }
  }
}
