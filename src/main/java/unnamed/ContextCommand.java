package unnamed;

import android.content.Context;
import com.android.dialer.commandline.Command;

/** Developer command-line command. */
public class ContextCommand implements Command {
  public final Context context;

  public ContextCommand(Context context) {
    this.context = context;
  }
}
