/*
 * Builds an IllegalStateException without throwing it; the caller must throw the returned
 * exception.
 */
package com.transsion.QuickPay.util;

import javax.annotation.CheckReturnValue;

public class QuickPayAssert {

  @CheckReturnValue
  public static IllegalStateException createIllegalStateFailException(String message) {
    return new IllegalStateException(message);
  }


}
