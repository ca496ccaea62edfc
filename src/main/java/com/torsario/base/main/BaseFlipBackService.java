/*
 * An Android service whose onBind returns null, so clients cannot bind to it.
 */
package com.torsario.base.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public  class BaseFlipBackService extends Service {

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return null;
  }
}
