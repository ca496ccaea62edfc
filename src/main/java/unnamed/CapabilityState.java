package unnamed;

/** The IMS capabilities (video, VoLTE, VoWiFi) of one subscription, as last reported. */
public final class CapabilityState {
    private final boolean videoCapable;
    private final boolean volteCapable;
    private final boolean voWiFiCapable;
    private int subId = -1;

    public CapabilityState(boolean videoCapable, boolean volteCapable, boolean voWiFiCapable) {
        this.videoCapable = videoCapable;
        this.volteCapable = volteCapable;
        this.voWiFiCapable = voWiFiCapable;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public boolean isVideoCapable() {
        return videoCapable;
    }

    public boolean isVolteCapable() {
        return volteCapable;
    }

}
