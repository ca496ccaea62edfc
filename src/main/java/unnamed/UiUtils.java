/*
 * Hides the soft keyboard for a view's window through the input method service, and logs then
 * returns early when no context is given.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {

    public static void hideKeyboardFrom(Context context, View view) {
        if (null == context) {
            SwitchableLogger.error("UiUtil.hideKeyboardFrom", "context is null");
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // If the service lookup gives null, the keyboard is left as it is; flag 0 requests no
        // extra hide options.
        if (null != imm)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
