package com.android.dialer.phonelookup;


/** One source of caller information; PhoneLookupListFactory binds the five sources in order. */
public interface PhoneLookup {
}
