package unnamed;

/** What the flash-call window shows: the name or number called, a second line, and the SIM slot used. */
public class FlashCallInfo {
    public final String name;
    public final String location;
    public final int simSlot;

    public FlashCallInfo(String name, String location, int simSlot) {
        this.name = name;
        this.location = location;
        this.simSlot = simSlot;
    }
}
