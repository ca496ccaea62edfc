/*
 * A Simulator that reports itself disabled unless the public enabled field is set to true.
 */
package unnamed;

import com.android.dialer.simulator.Simulator;

import javax.inject.Inject;

public final class DefaultSimulator implements Simulator {

  @Inject
  public DefaultSimulator() {}

  public boolean enabled = false;

  @Override
  public boolean isEnabled() {
    return enabled;
  }

}
