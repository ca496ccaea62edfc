package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Logger that keeps messages in memory so that each warning is only recorded once.
 */
public class MemoryLogger implements Logger4 {
	
	/**
	 * Static, so deduplication is shared by all instances for the life of the process, and the set
	 * only grows.
	 */
	public static final Set<String> loggedMessages = new HashSet<String>();


	@Override
	public void warn(String message) {
		warn(message, null);
	}


	@Override
	public void debug(String message, Throwable exception) {
		// Only the flag is read; no output is produced
		boolean enabled = LogConfig2.enabled;
	}


	@Override
	public void verbose(String message) {
		logVerbose(message, null);
	}


	@Override
	public void warn(String message, Throwable exception) {
		// Repeated messages are dropped. A first message is only stored and nothing is printed.
		if (loggedMessages.contains(message))
			// ignore the message.
			return;
		
		loggedMessages.add(message);
	}


	public void logVerbose(String message, Throwable exception) {
		// Only the flag is read; no output is produced
		boolean enabled = LogConfig2.enabled;
	}

}
