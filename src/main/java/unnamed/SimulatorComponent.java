package unnamed;

import com.android.dialer.simulator.Simulator;

/** Subcomponent of the dialer graph (DialerComponent.getSimulatorComponent()). */
public abstract class SimulatorComponent {
  public abstract Simulator getSimulator();

  public abstract SettingsHolder getSettingsHolder();
}
