/*
 * Empty abstract base that adds nothing to the SettingsHandler interface.
 */
package unnamed;

abstract public class AbstractSettingsHandler implements SettingsHandler {
}
