// Stand-in for the vendor utility library com.trans.phone.extuitls (its bundled copy of an
// Apache Commons IO 2.4 class): a Writer that appends to a StringBuilder.
package com.trans.phone.extuitls.apache2_4;

import java.io.Writer;

public class StringBuilderWriter extends Writer {
    private final StringBuilder builder;

    public StringBuilderWriter(int capacity) {
        builder = new StringBuilder(capacity);
    }

    @Override
    public void write(char[] chars, int off, int len) {
        builder.append(chars, off, len);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
