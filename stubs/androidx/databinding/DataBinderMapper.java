// Stand-in for androidx.databinding's runtime (not served): maps a layout to its binding class.
// As in the real runtime, the app supplies androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
