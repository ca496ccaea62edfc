package com.android.dialer.duo;

import android.content.Context;

/** Duo video calling; the app ships without it (DuoFactory binds a disabled one). */
public interface Duo {
  boolean isEnabled(Context context);
}
