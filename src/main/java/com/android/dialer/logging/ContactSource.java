package com.android.dialer.logging;

/** Where the contact info of a call came from. */
public final class ContactSource {
  private ContactSource() {}

  public enum Type {
    UNKNOWN_SOURCE_TYPE,
    SOURCE_TYPE_DIRECTORY,
    SOURCE_TYPE_EXTENDED,
    SOURCE_TYPE_PLACES,
    SOURCE_TYPE_PROFILE,
    SOURCE_TYPE_CNAP,
    SOURCE_TYPE_CEQUINT_CALLER_ID,
    SOURCE_TYPE_REMOTE_OTHER,
    SOURCE_TYPE_SPAM,
  }
}
