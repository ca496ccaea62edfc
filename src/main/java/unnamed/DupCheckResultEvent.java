package unnamed;

/** Sticky bus event: whether the duplicate-contacts tip should show. */
public class DupCheckResultEvent {
    public final boolean shouldShow;

    public DupCheckResultEvent(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }
}
