package com.android.incallui;

/** What the in-call screens know of a call's caller. */
public class ContactInfoCache {

  /** The caller's names, number and location as the screens show them. */
  public static class ContactCacheEntry {
    public String namePrimary;
    public String nameAlternative;
    public String number;
    public String location;
  }
}
