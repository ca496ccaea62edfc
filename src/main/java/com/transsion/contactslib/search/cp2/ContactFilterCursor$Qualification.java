package com.transsion.contactslib.search.cp2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 重复判断
 * Result of comparing two numbers for duplication.
 */
@Retention(RetentionPolicy.SOURCE)
@interface ContactFilterCursor$Qualification {
    /**
     * Zero means neither number is a duplicate of the other.
     */
    int NUMBERS_ARE_NOT_DUPLICATES = 0;
    int NEW_NUMBER_IS_MORE_QUALIFIED = 1;
    int CURRENT_MORE_QUALIFIED = 2;
}
