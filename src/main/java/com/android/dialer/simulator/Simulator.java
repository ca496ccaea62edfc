package com.android.dialer.simulator;


/** Developer call simulator (DefaultSimulator). */
public interface Simulator {
  boolean isEnabled();
}
