/*
 * Wraps basic java.io.File calls in instance methods: creating a File from a path, checking
 * existence, reading length.
 */
package unnamed;

import java.io.File;

public class FileHelper {

    public boolean exists(File file) {
        return file.exists();
    }

    public File newFile(String pathname) {
        return new File(pathname);
    }

    public long getFileLength(File file) {
        return file.length();
    }
}
