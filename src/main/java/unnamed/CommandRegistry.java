package unnamed;

import com.android.dialer.commandline.Command;
import com.google.common.collect.ImmutableMap;

/** The developer command-line command table. */
public final class CommandRegistry {
  private CommandRegistry() {}

  /** The developer commands by name. */
  public static final class Entries {
    public final ImmutableMap<String, Command> commands;

    public Entries(ImmutableMap<String, Command> commands) {
      this.commands = commands;
    }
  }
}
