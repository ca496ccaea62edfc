package unnamed;

/** Posted on the event bus when a setting that changes how call log rows look has changed. */
public class SettingsChangedEvent {}
