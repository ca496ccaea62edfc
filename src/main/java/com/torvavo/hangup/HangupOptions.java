/*
 * Source-retained int constants naming two hang-up modes: all calls, or held.
 */
package com.torvavo.hangup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HangupOptions {
  int HANGUP_ALL = 1;
  int HANGUP_HOLD = 2;
}
