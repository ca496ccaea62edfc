package unnamed;

import android.content.Context;

/** Builds the AppCommand developer command. */
public final class AppCommandFactory {
  private AppCommandFactory() {}

  public static AppCommand create(Context context) {
    return new AppCommand(context);
  }
}
