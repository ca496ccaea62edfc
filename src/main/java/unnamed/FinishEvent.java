package unnamed;

/**
 * Bus event that closes the duplicate-merge screens once a merge has finished.
 */
public class FinishEvent {
}
