package unnamed;

import android.content.Context;
import com.android.dialer.commandline.Command;

/** Developer command-line command. */
public class SystemCommand implements Command {
  public final Context context;

  public SystemCommand(Context context) {
    this.context = context;
  }
}
