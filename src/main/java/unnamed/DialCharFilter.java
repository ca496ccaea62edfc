/*
 * Treats the digits 0 to 9 and the characters * # + , ; as dialable.
 */
package unnamed;

public abstract class DialCharFilter {
    public boolean isDialable(char c) {
        return ((c == '*') || (c == '#') || (c == '+') || (c == ',') || (c == ';')
                || ('0' <= c && c <= '9'));
    }
}
