package unnamed;


/** What a contact photo is drawn from (name, number, photo, lookup URI and kind of contact). */
public final class ContactPhotoInfo {
  private final String name;
  private final String formattedNumber;
  private final String photoUri;
  private final long photoId;
  private final String lookupUri;
  private final boolean isBlocked;
  private final boolean isSpam;
  private final boolean isVoicemail;
  private final boolean isBusiness;
  private final boolean isConference;

  private ContactPhotoInfo(Builder builder) {
    this.name = builder.name;
    this.formattedNumber = builder.formattedNumber;
    this.photoUri = builder.photoUri;
    this.photoId = builder.photoId;
    this.lookupUri = builder.lookupUri;
    this.isBlocked = builder.isBlocked;
    this.isSpam = builder.isSpam;
    this.isVoicemail = builder.isVoicemail;
    this.isBusiness = builder.isBusiness;
    this.isConference = builder.isConference;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getName() {
    return name;
  }

  public String getFormattedNumber() {
    return formattedNumber;
  }

  public String getPhotoUri() {
    return photoUri;
  }

  public long getPhotoId() {
    return photoId;
  }

  public String getLookupUri() {
    return lookupUri;
  }

  public boolean getIsBlocked() {
    return isBlocked;
  }

  public boolean getIsSpam() {
    return isSpam;
  }

  public boolean getIsVoicemail() {
    return isVoicemail;
  }

  public boolean getIsBusiness() {
    return isBusiness;
  }

  public boolean getIsConference() {
    return isConference;
  }

  /** Builds a ContactPhotoInfo; unset strings are empty. */
  public static final class Builder {
    private String name = "";
    private String formattedNumber = "";
    private String photoUri = "";
    private long photoId = 0;
    private String lookupUri = "";
    private boolean isBlocked = false;
    private boolean isSpam = false;
    private boolean isVoicemail = false;
    private boolean isBusiness = false;
    private boolean isConference = false;

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setFormattedNumber(String formattedNumber) {
      this.formattedNumber = formattedNumber;
      return this;
    }

    public Builder setPhotoUri(String photoUri) {
      this.photoUri = photoUri;
      return this;
    }

    public Builder setPhotoId(long photoId) {
      this.photoId = photoId;
      return this;
    }

    public Builder setLookupUri(String lookupUri) {
      this.lookupUri = lookupUri;
      return this;
    }

    public Builder setIsBlocked(boolean isBlocked) {
      this.isBlocked = isBlocked;
      return this;
    }

    public Builder setIsSpam(boolean isSpam) {
      this.isSpam = isSpam;
      return this;
    }

    public Builder setIsVoicemail(boolean isVoicemail) {
      this.isVoicemail = isVoicemail;
      return this;
    }

    public Builder setIsBusiness(boolean isBusiness) {
      this.isBusiness = isBusiness;
      return this;
    }

    public Builder setIsConference(boolean isConference) {
      this.isConference = isConference;
      return this;
    }

    public ContactPhotoInfo build() {
      return new ContactPhotoInfo(this);
    }
  }
}
