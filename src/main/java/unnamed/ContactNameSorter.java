/*
 * Sorts strings first by where their label sits in the provider's label list, and by
 * case-insensitive text within one label. Labels are fetched once per key and kept in a HashMap.
 * An empty label is shown as "#". Two inner comparators send plain strings and KeyProvider objects
 * to the same compare, and sort uses the string one.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ContactNameSorter {
    public ArrayList<String> labels;
    public HashMap<String, String> cache = new HashMap();
    public LabelProvider labelProvider;
    public KeyedComparator keyedComparator;
    public StringComparator stringComparator;

    public ContactNameSorter(Context context) {
        this.labelProvider = LocaleHelper.updateLocale(context);
        this.labels = this.labelProvider.getLabels();
        this.stringComparator = new StringComparator();
        this.keyedComparator = new KeyedComparator();
    }

    /**
     * For example, with labels [A, B], "bob" labelled B and "al" labelled A give 1 - 0 = 1, so
     * "al" comes first. A label missing from the list has index -1 and sorts before every listed
     * label.
     */
    public int compare(String left, String right) {
        int leftIndex = this.labels.indexOf(this.getLabel(left));
        int rightIndex = this.labels.indexOf(this.getLabel(right));
        return leftIndex != rightIndex ? leftIndex - rightIndex : left.compareToIgnoreCase(right);
    }

    /**
     * The cache stores the provider's raw label, so the "#" substitution runs on every call,
     * including cache hits.
     */
    public String getLabel(String key) {
        String label = this.cache.get(key);
        if (label == null) {
            label = this.labelProvider.getLabel(key);
            this.cache.put(key, label);
        }

        if (label.equals("")) {
            label = "#";
        }

        return label;
    }

    public void sort(List<String> names) {
        Collections.sort(names, this.stringComparator);
    }

    public class KeyedComparator implements Comparator<KeyProvider> {
        @Override
        public int compare(KeyProvider left, KeyProvider right) {
            return ContactNameSorter.this.compare(left.getKey(), right.getKey());
        }
    }


    public interface KeyProvider {
        String getKey();
    }

    public class StringComparator implements Comparator<String> {
        @Override
        public int compare(String left, String right) {
            return ContactNameSorter.this.compare(left, right);
        }
    }
}
