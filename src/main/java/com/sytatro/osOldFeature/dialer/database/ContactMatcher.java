package com.sytatro.osOldFeature.dialer.database;

/**
 * What DialerDatabaseHelperEx's lookups (getLooseMatches, getCallLogMatch) ask of the query
 * matcher their caller hands in. (unnamed.ContactMatcher is another class: a contact data row.)
 */
public interface ContactMatcher {
    /** The match types in priority order, highest first. */
    int[] getMatchTypes();

    /** Matches the query against one row's normalized name, search offsets and number. */
    boolean matches(String query, String normalizedName, String searchOffsets, String number);

    /** Matches the query against a number only. */
    boolean matchesNumber(String query, String number);

    /** The type of the last match. */
    int getMatchType();

    String getMatchedName();

    String getMatchedNumber();
}
