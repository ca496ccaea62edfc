package unnamed;

public final class PooledMessage{
    // sometimes we store linked lists of these things
    public PooledMessage next;
    public static PooledMessage pool;
    /**
     * Counts the messages linked from pool. It is changed only under poolLock.
     */
    public static int poolSize = 0;
    public static Object poolLock = new Object();
    public boolean inUse;
    public int flags = 0;
    public Object data;
    public Object target;
    public Object callback;
    public Object token;
    public Object extra;

    /**
     * Takes an instance from the pool when one is available, otherwise creates a new one.
     */
    public static PooledMessage obtain() {
        // pool and poolSize are read and updated together under the same lock.
        synchronized (poolLock) {
            if (poolSize > 0) {
                PooledMessage m = pool;
                pool = m.next;
                m.next = null;
                // Only next and inUse are reset here. The other fields keep the values from the
                // previous use.
                m.inUse = false;
                poolSize--;
                return m;
            }
        }
        // When the pool is empty, a new message is allocated outside the lock.
        return new PooledMessage();
    }
}
