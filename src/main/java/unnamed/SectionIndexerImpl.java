/*
 * Maps list positions to section headers and back, as SectionIndexer requires. Each section starts
 * at the running sum of the counts before it, and count holds the total. The two insert methods
 * prepend a header and shift every later start.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import java.util.Arrays;

public class SectionIndexerImpl implements SectionIndexer {

    public String[] sections;
    public int[] positions;
    public int count;

    public SectionIndexerImpl(String[] sections, int[] counts) {
        if (sections == null || counts == null) {
            throw new NullPointerException();
        }

        if (sections.length != counts.length) {
            throw new IllegalArgumentException(
                    "The sections and counts arrays must have the same length");
        }

        this.sections = sections;
        positions = new int[counts.length];
        int position = 0;
        // The caller's sections array is normalised in place and kept: empty titles become an
        // ellipsis and the others are trimmed. Counts {3,0,2} give positions {0,3,3} and a count
        // of 5.
        for (int i = 0; i < counts.length; i++) {
            if (TextUtils.isEmpty(sections[i])) {
                sections[i] = "\u2026";
            } else if (!"\u2026".equals(sections[i])) {
                sections[i] = sections[i].trim();
            }

            positions[i] = position;
            position += counts[i];
        }

        count = position;
    }

    public int[] getPositions() {
        return positions;
    }

    /**
     * Does nothing when markerSize is 0 or the first title is already empty, so repeated calls add
     * at most one empty header; titles from the constructor are never empty.
     */
    public void insertEmptySectionAtStart(int markerSize) {
        if(sections == null || markerSize == 0) {
            return;
        }
        if(sections.length > 0) {
            if(sections[0].isEmpty()) {
                return;
            }
        }

        String[] sec = new String[sections.length + 1];
        int[] pos = new int[positions.length + 1];

        sec[0] = "";
        pos[0] = 0;
        for(int i = 1; i <= positions.length; i++) {
            sec[i] = sections[i - 1];
            pos[i] = positions[i - 1] + markerSize;
        }
        sections = sec;
        positions = pos;

        count += markerSize;
    }

    /**
     * Has no duplicate check, so each call prepends another header and adds markerSize to count.
     */
    public void insertSectionAtStart(String addSection, int markerSize) {
        if(sections == null) {
            return;
        }

        String[] sec = new String[sections.length + 1];
        int[] pos = new int[positions.length + 1];

        sec[0] = addSection;
        pos[0] = 0;
        for(int i = 1; i <= positions.length; i++) {
            sec[i] = sections[i - 1];
            pos[i] = positions[i - 1] + markerSize;
        }
        sections = sec;
        positions = pos;

        count += markerSize;
    }

    @Override
    public int getPositionForSection(int section) {
        if(section < 0) {
            return -1;
        }
        // Sections past the end map to count, one beyond the last position, while negative ones
        // give -1.
        if(section >= sections.length) {
            return count;
        }
        return positions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if(position < 0 || position >= count) {
            return -1;
        }
        // A miss returns -(insertion point)-1, and stepping one back from the insertion point
        // picks the section that started earlier. With positions {0,3,5}, position 4 gives -3, so
        // the result is 1.
        final int index = Arrays.binarySearch(positions, position);
        return index >= 0 ? index : -index - 2;

    }

    @Override
    public Object[] getSections() {
        return sections;
    }
}
