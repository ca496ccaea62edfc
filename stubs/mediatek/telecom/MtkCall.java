// Stand-in for the MediaTek telecom framework extension (mediatek.telecom, present on MediaTek
// device images only): the call capability bit for in-call recording. No call on this machine
// carries it.
package mediatek.telecom;

public final class MtkCall {
    private MtkCall() {
    }

    public static final class MtkDetails {
        public static final int MTK_CAPABILITY_CALL_RECORDING = 1 << 31;

        private MtkDetails() {
        }
    }
}
