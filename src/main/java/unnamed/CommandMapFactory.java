package unnamed;

import com.android.dialer.commandline.Command;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;

/** Serves the developer command table to CommandsComponent. */
public final class CommandMapFactory {
  private CommandMapFactory() {}

  public static Supplier<ImmutableMap<String, Command>> create(CommandRegistry.Entries entries) {
    return () -> entries.commands;
  }
}
