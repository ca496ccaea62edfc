/*
 * Keeps one process-wide Application in a static field, which other code reads directly or through
 * Companion.
 */
package com.syteno.baselib.base;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/**
 * Application context
 */
public final class BaseApp {
  public static Application instance;

  @NotNull
  public static final Companion Companion = new Companion();

  public static final class Companion {

    @NotNull
    public final Application getInstance() {
     // Returns whatever Application was last passed to setInstance.
     return instance;
    }

    public final void setInstance(@NotNull Application appInstance) {
      instance = appInstance;
    }

    private Companion(){}
  }
}
