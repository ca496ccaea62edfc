/*
 * Packs each character into short codes so that common characters take one: space, digits and
 * lowercase letters map to single codes 3 to 39. Other ASCII characters get a set code of 0, 1 or
 * 2 followed by an index within that set. Characters above 127 write the shift pair 1, 30 and then
 * the encoding of the character minus 128.
 */
package unnamed;

public final class PackedTextEncoder extends CharacterEncoder {
    @Override
    public int getMaxEncodedLength() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder out) {
        int spacing = 1;
        if (ch == ' ') {
            out.append((char) 3);
        } else if (ch >= '0' && ch <= '9') {
            // '7' becomes 7 + 4 = 11.
            out.append((char) ((ch - '0') + 4));
        } else if (ch >= 'a' && ch <= 'z') {
            out.append((char) ((ch - 'a') + 14));
        } else if (ch < ' ') {
            // Set 0 keeps the control character's own value, so tab becomes 0, 9.
            out.append((char) 0);
            out.append(ch);
            spacing = 2;
        } else if (ch <= '/') {
            out.append((char) 1);
            out.append((char) (ch - '!'));
            spacing = 2;
        } else if (ch <= '@') {
            out.append((char) 1);
            // ':' through '@' continue set 1 from index 15, so ';' gives 1, 16.
            out.append((char) ((ch - ':') + 15));
            spacing = 2;
        } else if (ch >= '[' && ch <= '_') {
            out.append((char) 1);
            out.append((char) ((ch - '[') + 22));
            spacing = 2;
        } else if (ch == '`') {
            out.append((char) 2);
            out.append((char) (ch - '`'));
            spacing = 2;
        } else if (ch <= 'Z') {
            out.append((char) 2);
            // 'C' gives 2, 3, because index 0 of set 2 is the backquote.
            out.append((char) ((ch - 'A') + 1));
            spacing = 2;
        } else if (ch <= 127) {
            out.append((char) 2);
            // '{' through DEL continue set 2 from 27, so '~' gives 2, 30.
            out.append((char) ((ch - '{') + 27));
            spacing = 2;
        } else {
            out.append((char) 1);
            out.append((char) 30);
            // Code 233 emits 1, 30, then 105 ('i') as 22, and returns 3.
            return encodeChar((char) (ch - 128), out) + 2;
        }
        return spacing;
    }
}
