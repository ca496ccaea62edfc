package unnamed;

import com.android.dialer.commandline.Command;

/** Developer command-line command without state. */
public final class StatelessCommand implements Command {
}
