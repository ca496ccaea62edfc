/*
 * Base for records tagged with an int type that subclasses write as text or binary. toString
 * renders writeText into an in-memory buffer and flushes the PrintWriter before reading it, since
 * buffered text would otherwise be missing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 打印类，记录类型(type)
 */
public abstract class PrintableRecord {
    public int type;

    public PrintableRecord(int type) {
        this.type = type;
    }

    public abstract int getType();

    public abstract void writeText(PrintWriter writer);

    public abstract void writeBinary(DataOutputStream dataOutputStream) throws IOException;

    public String toString() {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(s);
        this.writeText(writer);
        writer.flush();
        return s.toString();
    }


}
