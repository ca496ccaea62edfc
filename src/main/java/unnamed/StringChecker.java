package unnamed;

/** Checks on phone number strings. */
public final class StringChecker {
    private StringChecker() {
    }

    /** True for a number that is digits only, with an optional leading '+'. */
    public static boolean isNormalized(String number) {
        if (number == null || number.isEmpty() || number.equals("+")) {
            return false;
        }
        for (int i = number.charAt(0) == '+' ? 1 : 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
