/*
 * Orders File objects alphabetically by file name alone, ignoring their directories; a non-File
 * argument throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        return f1.getName().compareTo(f2.getName());
    }
}
