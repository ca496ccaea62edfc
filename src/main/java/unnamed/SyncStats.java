package unnamed;

/**
 * Mutable holder for one sync's figures. Fields are public and written directly; the getters only
 * read them, and nothing checks ranges or units.
 */
public class SyncStats {

    public String name;
    public boolean enabled;
    public int count;
    public long totalBytes;
    public long transferredBytes;
    public long elapsedTime;
    public int status;
    public int progress;
    public int maxProgress;
    public long startTime;

    public int getCount() {
        return count;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getTransferredBytes() {
        return transferredBytes;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
