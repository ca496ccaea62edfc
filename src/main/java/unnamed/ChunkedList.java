/*
 * Append-only list that stores records in 128-slot arrays allocated on demand, and grows the outer
 * array eight slots at a time.
 */
package unnamed;

/**
 * List of records stored in chunks of 128 entries.
 */
public final class ChunkedList {
    public PrintableRecord[][] chunks = new PrintableRecord[8][];
    public int size = 0;

    public ChunkedList() {
    }

    public void add(PrintableRecord item) {
        // A size of 300 gives chunk 2 (300 >> 7) and slot 44 (300 & 127).
        int chunkIndex = this.size >> 7;
        int innerIndex = this.size & 127;
        if (chunkIndex >= this.chunks.length) {
            PrintableRecord[][] chunks = new PrintableRecord[this.chunks.length + 8][];
            System.arraycopy(this.chunks, 0, chunks, 0, this.chunks.length);
            this.chunks = chunks;
        }

        if (this.chunks[chunkIndex] == null) {
            this.chunks[chunkIndex] = new PrintableRecord[128];
        }

        this.chunks[chunkIndex][innerIndex] = item;
        ++this.size;
    }

    public PrintableRecord get(int index) {
        // An index below zero, or at or past size, returns null.
        return index >= 0 && this.size > index ? this.chunks[index >> 7][index & 127] : null;
    }
}
