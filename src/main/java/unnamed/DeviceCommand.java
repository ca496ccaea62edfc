package unnamed;

import android.content.Context;
import com.android.dialer.commandline.Command;

/** Developer command-line command. */
public class DeviceCommand implements Command {
  public final Context context;

  public DeviceCommand(Context context) {
    this.context = context;
  }
}
