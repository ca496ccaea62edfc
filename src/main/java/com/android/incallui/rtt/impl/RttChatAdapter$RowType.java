/*
 * Source-retained annotation holding two int row types: advisory is 1, message is 2.
 */
package com.android.incallui.rtt.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
  @interface RttChatAdapter$RowType {
    int ADVISORY = 1;
    int MESSAGE = 2;
  }
