package com.android.dialer.callintent;

/** How a call was started: the origin and, for a search, where the chosen result stood. */
public final class CallIntent {
  public final CallInitiationType.Type callInitiationType;
  public final int positionOfSelectedSearchResult;
  public final int charactersInSearchString;
  public final boolean allowAssistedDialing;

  private CallIntent(Builder builder) {
    callInitiationType = builder.callInitiationType;
    positionOfSelectedSearchResult = builder.positionOfSelectedSearchResult;
    charactersInSearchString = builder.charactersInSearchString;
    allowAssistedDialing = builder.allowAssistedDialing;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builder of a CallIntent. */
  public static final class Builder {
    private CallInitiationType.Type callInitiationType = CallInitiationType.Type.DIALPAD;
    private int positionOfSelectedSearchResult;
    private int charactersInSearchString;
    private boolean allowAssistedDialing;

    public Builder setCallInitiationType(CallInitiationType.Type type) {
      callInitiationType = type;
      return this;
    }

    public Builder setPositionOfSelectedSearchResult(int position) {
      positionOfSelectedSearchResult = position;
      return this;
    }

    public Builder setCharactersInSearchString(int characters) {
      charactersInSearchString = characters;
      return this;
    }

    public Builder setAllowAssistedDialing(boolean allow) {
      allowAssistedDialing = allow;
      return this;
    }

    public CallIntent build() {
      return new CallIntent(this);
    }
  }
}
