/*
 * Gives types that hold a DialerCallListener a way to expose it through getValueHolder.
 */
package unnamed;

public interface HasValueHolder {
  DialerCallListener getValueHolder();
}
