package unnamed;

/** A normalized phone number as PhoneNumberNormalizer builds it. */
public final class PhoneNumberMessage {
    private String countryIso = "";
    private String normalizedNumber = "";
    private String postDialPortion = "";
    private boolean isValid;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public static final class Builder {
        private final PhoneNumberMessage message = new PhoneNumberMessage();

        public Builder setCountryIso(String countryIso) {
            message.countryIso = countryIso;
            return this;
        }

        public Builder setNormalizedNumber(String normalizedNumber) {
            message.normalizedNumber = normalizedNumber;
            return this;
        }

        public Builder setPostDialPortion(String postDialPortion) {
            message.postDialPortion = postDialPortion;
            return this;
        }

        public Builder setIsValid(boolean isValid) {
            message.isValid = isValid;
            return this;
        }

        public PhoneNumberMessage build() {
            return message;
        }
    }
}
