package unnamed;

/** A number to put on the split window's dialpad (posted sticky on EventBus). */
public class DialpadEvent {
    private final String number;

    public DialpadEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
