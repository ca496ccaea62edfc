package unnamed;

import com.android.dialer.commandline.Command;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;

/** Subcomponent of the dialer graph (DialerComponent.getCommandsComponent()). */
public abstract class CommandsComponent {
  public abstract Supplier<ImmutableMap<String, Command>> getCommands();
}
