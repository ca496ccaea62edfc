package unnamed;

import android.os.Build;
import android.view.Window;

import com.transsion.widgetslib.util.InputDialogFoldEngine;

/**
 * Keeps an input dialog's window above the keyboard. From Android 11 InputDialogFoldEngine does it
 * (moving the window by hand on a half-open foldable); earlier the window resizes.
 */
public class InputWindowHelper {
    private InputDialogFoldEngine foldEngine;

    public void attach(Window window) {
        release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            foldEngine = new InputDialogFoldEngine(window);
        }
    }

    /** The engine places the window itself, so the window must not resize for the keyboard. */
    public boolean useAdjustNothing() {
        return foldEngine != null;
    }

    public void onDialogShow() {
        if (foldEngine != null) {
            foldEngine.onShow();
        }
    }

    public void onDialogHide() {
        if (foldEngine != null) {
            foldEngine.release();
        }
    }

    public void release() {
        onDialogHide();
        foldEngine = null;
    }
}
