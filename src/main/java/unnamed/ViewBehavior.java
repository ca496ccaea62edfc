/*
 * A ViewBase over plain View, built with a null argument and restricted to its library group.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewBehavior extends ViewBase<View> {

  protected ViewBehavior() {
    super(null);
  }
}
