// Stand-in for androidx.viewbinding (the view-binding runtime, not served): what the app's hand-made
// *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
