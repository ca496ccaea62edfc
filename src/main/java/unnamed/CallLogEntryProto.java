package unnamed;

/** What the details action of a call log row knows about the caller. */
public final class CallLogEntryProto {
  public final long photoId;
  public final String photoUri;
  public final String contactUri;
  public final String nameOrNumber;
  public final int contactType;
  public final String number;
  public final String postDialDigits;
  public final String displayNumber;
  public final String contactName;
  public final String contactNameAlternative;
  public final boolean isSdn;
  public final String numberLabel;
  public final SimDetails simDetails;

  private CallLogEntryProto(Builder b) {
    photoId = b.photoId;
    photoUri = b.photoUri;
    contactUri = b.contactUri;
    nameOrNumber = b.nameOrNumber;
    contactType = b.contactType;
    number = b.number;
    postDialDigits = b.postDialDigits;
    displayNumber = b.displayNumber;
    contactName = b.contactName;
    contactNameAlternative = b.contactNameAlternative;
    isSdn = b.isSdn;
    numberLabel = b.numberLabel;
    simDetails = b.simDetails;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private long photoId;
    private String photoUri;
    private String contactUri;
    private String nameOrNumber;
    private int contactType;
    private String number;
    private String postDialDigits;
    private String displayNumber;
    private String contactName;
    private String contactNameAlternative;
    private boolean isSdn;
    private String numberLabel;
    private SimDetails simDetails;

    public Builder setPhotoId(long v) { photoId = v; return this; }
    public Builder setPhotoUri(String v) { photoUri = v; return this; }
    public Builder setContactUri(String v) { contactUri = v; return this; }
    public Builder setNameOrNumber(String v) { nameOrNumber = v; return this; }
    public Builder setContactType(int v) { contactType = v; return this; }
    public Builder setNumber(String v) { number = v; return this; }
    public Builder setPostDialDigits(String v) { postDialDigits = v; return this; }
    public Builder setDisplayNumber(String v) { displayNumber = v; return this; }
    public Builder setContactName(String v) { contactName = v; return this; }
    public Builder setContactNameAlternative(String v) { contactNameAlternative = v; return this; }
    public Builder setIsSdn(boolean v) { isSdn = v; return this; }
    public Builder setNumberLabel(String v) { numberLabel = v; return this; }
    public Builder setSimDetails(SimDetails v) { simDetails = v; return this; }

    public CallLogEntryProto build() {
      return new CallLogEntryProto(this);
    }
  }
}
