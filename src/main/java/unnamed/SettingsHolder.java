package unnamed;


/** Scoped simulator settings served by SimulatorComponent. */
public final class SettingsHolder {
}
