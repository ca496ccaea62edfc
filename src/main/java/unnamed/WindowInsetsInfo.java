package unnamed;

/** The system bar insets of the main window, in pixels. */
public final class WindowInsetsInfo {
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;

    public WindowInsetsInfo(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }
}
