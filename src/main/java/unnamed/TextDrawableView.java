/*
 * Plain View carrying public text, icon and mode fields; it overrides nothing and adds only a
 * context constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TextDrawableView extends View {
    public CharSequence text;
    public Drawable icon;
    public int mode;

    public TextDrawableView(Context context) {
        super(context);
    }

}
