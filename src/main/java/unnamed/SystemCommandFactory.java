package unnamed;

import android.content.Context;

/** Builds the SystemCommand developer command. */
public final class SystemCommandFactory {
  private SystemCommandFactory() {}

  public static SystemCommand create(Context context) {
    return new SystemCommand(context);
  }
}
