/*
 * Reads from a StreamInput, seeks by a long position and exposes a SeekMap.
 */
package unnamed;

import java.io.IOException;

public interface Extractor {

    long read(StreamInput input) throws IOException, InterruptedException;

    long seek(long l);

    SeekMap getSeekMap();
}
