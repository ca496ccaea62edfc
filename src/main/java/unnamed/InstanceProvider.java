package unnamed;

/**
 * Maps a requested class to the ClassInstance supplied for it.
 */
public interface InstanceProvider {
    /**
     * Returns the instance provided for the given class.
     */
    ClassInstance provideFor(Class<?> acls);
}
