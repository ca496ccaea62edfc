// Stand-in for the native library libmarisamatch (a marisa-trie prefix dictionary behind
// com.android.marisa.MarisaMatch), which has no JVM build: a plain Java prefix dictionary.
// A dictionary file is UTF-8 text with one record per line, "key\tvalue" (the records the
// native trie is built from). Records are kept sorted; a record's id is its index in that order.
package com.android.marisa;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MarisaDictionary {
    private static final Map<String, MarisaDictionary> OPEN = new HashMap<>();

    private final long modified;
    private final List<String> records;

    private MarisaDictionary(long modified, List<String> records) {
        this.modified = modified;
        this.records = records;
    }

    /** The dictionary in the file at path, read again when the file changes; empty if unreadable. */
    public static synchronized MarisaDictionary open(String path) {
        File file = new File(path);
        MarisaDictionary dict = OPEN.get(path);
        if (dict == null || dict.modified != file.lastModified()) {
            List<String> records = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty()) {
                        records.add(line);
                    }
                }
            } catch (IOException e) {
                records.clear();
            }
            Collections.sort(records);
            dict = new MarisaDictionary(file.lastModified(), records);
            OPEN.put(path, dict);
        }
        return dict;
    }

    private static String keyOf(String record) {
        int tab = record.indexOf('\t');
        return tab < 0 ? record : record.substring(0, tab);
    }

    private int firstAtOrAfter(String prefix) {
        int i = Collections.binarySearch(records, prefix);
        return i < 0 ? -i - 1 : i;
    }

    /** The record whose key equals key, or null. */
    public String lookup(String key) {
        for (int i = firstAtOrAfter(key); i < records.size() && records.get(i).startsWith(key); i++) {
            if (keyOf(records.get(i)).equals(key)) {
                return records.get(i);
            }
        }
        return null;
    }

    /** Up to limit records that start with prefix, in order (limit < 0: all). */
    public ArrayList<String> predictiveSearch(String prefix, int limit) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = firstAtOrAfter(prefix); i < records.size() && records.get(i).startsWith(prefix)
                && (limit < 0 || out.size() < limit); i++) {
            out.add(records.get(i));
        }
        return out;
    }

    /** Records that start with prefix, by id. */
    public HashMap<String, String> predictiveSearchById(String prefix) {
        HashMap<String, String> out = new HashMap<>();
        for (int i = firstAtOrAfter(prefix); i < records.size() && records.get(i).startsWith(prefix); i++) {
            out.put(String.valueOf(i), records.get(i));
        }
        return out;
    }

    /** Records whose key is a prefix of text, by id. */
    public HashMap<String, String> commonPrefixSearch(String text) {
        HashMap<String, String> out = new HashMap<>();
        for (int len = 1; len <= text.length(); len++) {
            String record = lookup(text.substring(0, len));
            if (record != null) {
                out.put(String.valueOf(Collections.binarySearch(records, record)), record);
            }
        }
        return out;
    }

    /** The record with the given id, or null. */
    public String reverseLookup(String id) {
        try {
            int i = Integer.parseInt(id);
            return i >= 0 && i < records.size() ? records.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
