package unnamed;

import android.content.Context;
import com.android.dialer.commandline.Command;

/** Developer command-line command. */
public class AppCommand implements Command {
  public final Context context;

  public AppCommand(Context context) {
    this.context = context;
  }
}
