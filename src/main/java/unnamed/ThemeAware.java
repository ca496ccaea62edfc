/*
 * A contract for objects that take a drawable resource id as their background.
 */
package unnamed;

public interface ThemeAware {
	void setBgDrawable(int resId);
}
