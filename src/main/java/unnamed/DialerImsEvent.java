package unnamed;

/** EventBus event: IMS (VoLTE / video calling) availability changed. */
public class DialerImsEvent {
    private final boolean enabled;

    public DialerImsEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
