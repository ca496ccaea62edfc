/*
 * Callback told when a view of type T is bound and later unbound.
 */
package unnamed;

import android.view.View;

public interface ViewCallback<T extends View> {

  void onBind(T view);

  void onUnbind(T view);
}
