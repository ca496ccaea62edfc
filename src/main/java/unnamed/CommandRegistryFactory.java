package unnamed;

import com.android.dialer.commandline.Command;
import com.google.common.collect.ImmutableMap;

/** Builds the developer command table from the five commands. */
public final class CommandRegistryFactory {
  private CommandRegistryFactory() {}

  public static CommandRegistry.Entries create(ContextCommand context, DeviceCommand device,
      StatelessCommand stateless, AppCommand app, SystemCommand system) {
    return new CommandRegistry.Entries(ImmutableMap.<String, Command>builder()
        .put("context", context)
        .put("device", device)
        .put("stateless", stateless)
        .put("app", app)
        .put("system", system)
        .build());
  }
}
