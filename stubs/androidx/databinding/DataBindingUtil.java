// Stand-in for androidx.databinding's runtime (not served): inflates a layout and binds it with
// the binding class that the app's DataBinderMapperImpl names for that layout.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {}

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no androidx.databinding.DataBinderMapperImpl", e);
            }
        }
        return sMapper;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        T binding = (T) mapper().getDataBinder(component, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
        return binding;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }
}
