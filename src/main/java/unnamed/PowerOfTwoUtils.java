package unnamed;

public final class PowerOfTwoUtils {
    public static int nextPowerOfTwo(int val) {
        // Rounds val up to a power of two: 5 gives 8, 8 stays 8, 1 stays 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(val - 1));
    }
}
