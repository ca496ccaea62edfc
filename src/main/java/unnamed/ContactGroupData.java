/*
 * Plain mutable holder for a titled contact group: three nested card lists, an expanded flag and
 * items keyed by string.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ContactGroupData {
    public String title;
    public List<List<CardData>> firstGroup;
    public List<List<CardData>> thirdGroup;
    public List<List<CardData>> secondGroup;
    public boolean expanded;
    public Map<String, List<ContactDataItem>> groupedItems;
}
