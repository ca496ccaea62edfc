/*
 * Sends a named command with zero or more string parameters.
 */
package unnamed;

public interface CommandSink {
    void send(String command, String... parameters);
}
