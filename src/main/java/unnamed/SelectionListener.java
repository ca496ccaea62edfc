/*
 * Four callbacks that change selection visibility and enablement, or clear or dismiss it.
 */
package unnamed;

public interface SelectionListener {
    void setSelectionVisible(boolean visible);
    void setSelectionEnabled(boolean enabled);
    void clear();
    void dismiss();
}
