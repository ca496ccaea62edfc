/*
 * Generic decoder contract for dequeuing input buffers, queuing them back, dequeuing output,
 * flushing and releasing.
 */
package unnamed;

public interface Decoder<I, O, E extends Exception> {
    void flush();

    void release();

    I dequeueInputBuffer() throws E;

    void queueInputBuffer(I inputBuffer) throws E;

    O dequeueOutputBuffer() throws E;
}
