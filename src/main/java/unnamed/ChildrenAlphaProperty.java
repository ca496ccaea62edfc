package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.R;

/**
 * Property for the alpha of a ViewGroup's children.
 *
 * <p>The current value is kept in a tag on the ViewGroup and applied to each child's alpha.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> childrenAlphaProperty =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @NonNull
  @Override
  public Float get(@NonNull ViewGroup view) {
    Float alpha = (Float) view.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (alpha != null) {
      return alpha;
    }

    // Until set is first called, the children count as fully opaque.
    return 1.0f;
  }

  @Override
  public void set(@NonNull ViewGroup view, @NonNull Float alpha) {
    // Stored first so that get returns the new value. Only children present at this moment are
    // changed.
    view.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    for (int i = 0, count = view.getChildCount(); i < count; ++i) {
      view.getChildAt(i).setAlpha(alpha);
    }
  }
}
