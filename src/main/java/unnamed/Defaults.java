/*
 * Defines one bit flag, DEFAULT, as bit zero, which equals one.
 */
package unnamed;

public class Defaults {

	public final static int DEFAULT = 1 << 0;
}
