package unnamed;

import android.text.TextUtils;

public class T9Matcher {

    public boolean initialized;
    public String keyCodes;
    public String letters;
    public String input;
    public int inputLength;
    public String rawText;
    public Segment[] segments;
    public String primaryResult;
    public String specialResult;
    public int matchLevel;
    public static final int[] MATCH_LEVELS = {20, 17, 16, 15, 13, 11};
    public int[] levels = MATCH_LEVELS;

    public class Segment {
        public int state = 0;
        public int length;
        public String key;
        public String text;

        public Segment() {
        }

    }

    public T9Matcher() {
        this.initialized = false;
        this.matchLevel = 0;
    }

    // keyCodes is a sequence of segments, each prefixed by a char holding its length.
    public final int countSegments(String keyCodes) {
        int segCount = 0;
        int len = keyCodes.length();

        for (int i = 0; i < len; segCount++) {
            i += keyCodes.charAt(i);
            i++;
        }

        return segCount;
    }

    public final int sumSegments(String keyCodes) {
        int sum = 0;
        int len = keyCodes.length();

        for (int i = 0; i < len; i += keyCodes.charAt(i) + 1) {
            sum += keyCodes.charAt(i);
        }

        return sum;
    }

    public final Segment[] buildSegments(String keyCodes, String letters) {
        int len = keyCodes.length();
        int segCount = this.countSegments(keyCodes);
        Segment[] segs = new Segment[segCount];
        int i = 0;

        for (int index = 0; i < len && index < segCount; ++index) {
            int segLength = keyCodes.charAt(i++);
            T9Matcher.Segment seg = new T9Matcher.Segment();
            seg.key = keyCodes.substring(i, i + segLength);
            seg.text = letters.substring(i, i + segLength);
            i += segLength;
            segs[index] = seg;
        }

        return segs;
    }

    public final boolean matchKeys() {
        if (this.initialized && this.sumSegments(this.keyCodes) >= this.inputLength) {
            if (1 == this.inputLength) {
                return this.setPrimary(this.matchFirstChar());
            }

            if (this.segments.length >= this.inputLength && this.setPrimary(this.matchInitials())) {
                return true;
            }

            this.clearSegments();
            return this.setPrimary(this.matchPartial());
        }

        return false;
    }

    public final void clearSegments() {
        T9Matcher.Segment[] segs;
        int count = (segs = this.segments).length;

        for (int n = 0; n < count; ++n) {
            T9Matcher.Segment seg = segs[n];
            seg.state = 0;
            seg.length = 0;
        }

    }

    public final String buildResult() {
        int level = 15;
        int fullSegCount = 0;
        int partialSegCount = 0;
        int singleSegCount = 0;
        T9Matcher.Segment[] segs;
        int count = (segs = this.segments).length;

        for (int n = 0; n < count; ++n) {
            T9Matcher.Segment seg = segs[n];
            switch (seg.state) {
                case 15:
                case 16:
                    if (seg.length == seg.key.length()) {
                        ++fullSegCount;
                    } else {
                        ++partialSegCount;
                    }
                    break;
                case 17:
                case 20:
                    ++singleSegCount;
            }
        }

        if (fullSegCount != 0 && partialSegCount <= 1 || fullSegCount == 0 && partialSegCount == 1 && singleSegCount == 0) {
            if (fullSegCount + partialSegCount != this.segments.length) {
                level = 15;
            } else {
                level = 16;
            }
        } else {
            if (partialSegCount > 1) {
                return null;
            }

            if (partialSegCount == 1) {
                T9Matcher.Segment[] partialSegs;
                int partialCount = (partialSegs = this.segments).length;

                for (int n = 0; n < partialCount; ++n) {
                    T9Matcher.Segment seg = partialSegs[n];
                    if (seg.length != seg.key.length()) {
                        if (seg.length > 1) {
                            if (!this.matchSuffix(this.input, seg.key.substring(0, seg.length))) {
                                return null;
                            }
                            break;
                        }
                    }
                }
            }

            level = 11;
        }

        StringBuilder sb = new StringBuilder();
        sb.append((char) level);
        sb.append("00");
        T9Matcher.Segment[] resultSegs;
        int resultCount = (resultSegs = this.segments).length;

        for (int n = 0; n < resultCount; ++n) {
            T9Matcher.Segment seg = resultSegs[n];
            if (seg.state != 0 && seg.length > 0) {
                sb.append(seg.text.charAt(0));
                int lastIndex = seg.length - 1;
                char ch = seg.text.charAt(lastIndex);
                sb.append(ch);
                sb.append((char) seg.length);
            }
        }

        return sb.toString();
    }

    public final String matchPartial() {
        int level = 0;
        for (int index = 0; index < this.inputLength; index += level) {
            level = 0;
            T9Matcher.Segment[] segs;
            int count = (segs = this.segments).length;

            int i;
            T9Matcher.Segment seg;
            int j;
            for (i = 0; i < count; ++i) {
                seg = segs[i];
                if (seg.state == 0) {
                    j = seg.key.length();

                    // count how many leading keys of this segment match the input from index on
                    int k;
                    for (k = 0; k < j && index + k < this.inputLength && this.isKeyMatch(this.input.charAt(index + k), seg.key.charAt(k)); ++k) {
                    }

                    if (k != 0) {
                        seg.length = k;
                        if (level <= k) {
                            level = k;
                        }
                    }
                }
            }

            if (level == 0) {
                return null;
            }

            boolean isExactLength = false;
            T9Matcher.Segment[] exactSegs = this.segments;
            int exactCount = this.segments.length;

            T9Matcher.Segment seg1;
            for (j = 0; j < exactCount; ++j) {
                seg1 = exactSegs[j];
                if (seg1.state == 0 && level == seg1.length && seg1.length == seg1.key.length()) {
                    isExactLength = true;
                    break;
                }
            }

            boolean isAssigned = false;
            T9Matcher.Segment[] assignSegs;
            int assignCount = (assignSegs = this.segments).length;

            for (j = 0; j < assignCount; ++j) {
                seg1 = assignSegs[j];
                if (seg1.state == 0) {
                    if (isAssigned || level != seg1.length || isExactLength && seg1.key.length() != seg1.length) {
                        seg1.length = 0;
                    } else {
                        seg1.state = seg1.length == 1 ? 17 : 15;
                        isAssigned = true;
                    }
                }
            }
        }

        return this.buildResult();
    }

    public final boolean matchSuffix(String input, String partKey) {
        int pk = partKey.length() - 1;
        int i = input.length() - 1;

        while (pk >= 0) {
            if (!this.isKeyMatch(input.charAt(i), partKey.charAt(pk))) {
                return false;
            }
            --pk;
            --i;
        }

        return true;
    }

    public final String matchFirstChar() {
        int len = this.keyCodes.length();
        char ch = this.input.charAt(0);

        for (int i = 0; i < len; i += this.keyCodes.charAt(i) + 1) {
            int first = i + 1;
            if (this.isKeyMatch(ch, this.keyCodes.charAt(first))) {
                char code = this.letters.charAt(first);
                StringBuilder sb = new StringBuilder(6);
                sb.append((char) (this.segments.length == 1 ? 20 : 17));
                sb.append("00");
                sb.append(code).append(code).append('\u0001');
                return sb.toString();
            }
        }

        return null;
    }

    public final String matchInitials() {
        int inpIndex = 0;
        int matchCount = 0;

        while (inpIndex < this.inputLength) {
            boolean find = false;
            T9Matcher.Segment[] segs;
            int count = (segs = this.segments).length;

            for (int n = 0; n < count; ++n) {
                T9Matcher.Segment seg = segs[n];
                if (seg.state == 0 && this.isKeyMatch(this.input.charAt(inpIndex), seg.key.charAt(0))) {
                    seg.state = 17;
                    ++matchCount;
                    find = true;
                    break;
                }
            }

            if (!find) {
                return null;
            }

            ++inpIndex;
        }

        StringBuilder sb = new StringBuilder();
        sb.append((char) (matchCount == this.segments.length ? 20 : 17));
        sb.append("00");
        T9Matcher.Segment[] resultSegs;
        int resultCount = (resultSegs = this.segments).length;

        for (int n = 0; n < resultCount; ++n) {
            T9Matcher.Segment seg = resultSegs[n];
            if (seg.state == 17) {
                char ch = seg.text.charAt(0);
                sb.append(ch);
                sb.append(ch);
                sb.append('\u0001');
            }
        }

        return sb.toString();
    }

    public final boolean isKeyMatch(char inputKey, char filterKey) {
        if (inputKey >= 'a' && inputKey <= 'z') {
            inputKey = Character.toUpperCase(inputKey);
        }

        if (inputKey == filterKey) {
            return true;
        } else if (inputKey == '2' && filterKey >= 'A' && filterKey <= 'C') {
            return true;
        } else if (inputKey == '3' && filterKey >= 'D' && filterKey <= 'F') {
            return true;
        } else if (inputKey == '4' && filterKey >= 'G' && filterKey <= 'I') {
            return true;
        } else if (inputKey == '5' && filterKey >= 'J' && filterKey <= 'L') {
            return true;
        } else if (inputKey == '6' && filterKey >= 'M' && filterKey <= 'O') {
            return true;
        } else if (inputKey == '7' && filterKey >= 'P' && filterKey <= 'S') {
            return true;
        } else {
            return inputKey == '8' && filterKey >= 'T' && filterKey <= 'V' ? true : inputKey == '9' && filterKey >= 'W' && filterKey <= 'Z';
        }
    }

    public final boolean matchRawText() {
        if (this.rawText == null) {
            return false;
        }

        int startPos = this.rawText.indexOf(this.input);
        if (startPos == -1) {
            return false;
        }

        int endPos = startPos + this.input.length() - 1;
        this.specialResult = "\r00" + (char) startPos + (char) endPos + (char) (endPos - startPos);
        this.updateMatchLevel(13);
        return true;
    }

    public final void updateMatchLevel(int level) {
        if (this.matchLevel < level) {
            this.matchLevel = level;
        }

    }

    public final void reset() {
        this.primaryResult = null;
        this.specialResult = null;
        this.matchLevel = 0;
        this.initialized = false;
    }

    public final void setup(String input, String keyCodes, String letters, String rawText) {
        this.input = input;
        this.inputLength = this.input.length();
        this.rawText = rawText;
        if (!TextUtils.isEmpty(keyCodes) && !TextUtils.isEmpty(letters)) {
            this.keyCodes = keyCodes;
            this.letters = letters;
            this.segments = this.buildSegments(keyCodes, letters);
            this.initialized = true;
        }

    }

    public final boolean setPrimary(String resultText) {
        if (TextUtils.isEmpty(resultText)) {
            return false;
        } else {
            this.primaryResult = resultText;
            this.updateMatchLevel(resultText.charAt(0));
            return true;
        }
    }

    public boolean match(String input, String keyCodes, String letters, String rawText) {
        if (TextUtils.isEmpty(input)) {
            return false;
        } else {
            this.reset();
            this.setup(input, keyCodes, letters, rawText);
            boolean isKeyMatch = this.matchKeys();
            boolean isRawMatch = this.matchRawText();
            return isKeyMatch || isRawMatch;
        }
    }

    public boolean matchTarget(String input, String target) {
        return this.match(input, (String) null, (String) null, target);
    }

    public int getMatchLevel() {
        return this.matchLevel;
    }

    public int[] getLevels() {
        return this.levels;
    }

    public String getPrimaryResult() {
        return this.primaryResult;
    }

    public String getSpecialResult() {
        return this.specialResult;
    }
}
