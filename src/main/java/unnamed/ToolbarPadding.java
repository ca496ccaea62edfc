/*
 * Adjusts the bottom padding of toolbar and action bar text for the ml, ta, kn and te languages,
 * and blanks the navigation button description of an AppCompat action bar. The padding helpers
 * read Locale.getDefault() on every call and use 2dp for ml and ta and 3dp for kn and te, which
 * DensityUtil converts to pixels. All other languages are left as they are.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;

import com.android.contacts.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class ToolbarPadding {
    public static void adjustActionBarPadding(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.action_bar);
        if (viewGroup == null) {
            return;
        }
        View childAt = viewGroup.getChildAt(0);
        if (childAt == null) {
            return;
        }
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ml") || language.equals("ta")) {
            // Replaces the first child's bottom padding rather than adding to it, so repeated
            // calls give the same result.
            childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), DensityUtil.dpToPx(2.0f));
        } else if (language.equals("kn") || language.equals("te")) {
            childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), DensityUtil.dpToPx(3.0f));
        }
    }

    public static void adjustChildTextPadding(ViewGroup viewGroup) {
        String language = Locale.getDefault().getLanguage();
        // Unlike adjustActionBarPadding, this adds to each TextView child's existing bottom
        // padding. Calling it twice doubles the extra space, so ta gets 4dp instead of 2dp.
        boolean largerPadding = language.equals("kn") || language.equals("te");
        if (language.equals("ml") || largerPadding || language.equals("ta")) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TextView) {
                    childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), childAt.getPaddingBottom() + DensityUtil.dpToPx(largerPadding ? 3.0f : 2.0f));
                }
            }
        }
    }

    /**
     * Applies the same additive rule as adjustChildTextPadding to the Toolbar's direct TextView
     * children.
     */
    public static void adjustToolbarTextPadding(Toolbar toolbar) {
        String language = Locale.getDefault().getLanguage();
        boolean largerPadding = language.equals("kn") || language.equals("te");
        if (language.equals("ml") || largerPadding || language.equals("ta")) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View childAt = toolbar.getChildAt(i);
                if (childAt instanceof TextView) {
                    childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), childAt.getPaddingBottom() + DensityUtil.dpToPx(largerPadding ? 3.0f : 2.0f));
                }
            }
        }
    }

    /**
     * Turns on the up button. It then reads WindowDecorActionBar's private mDecorToolbar field by
     * reflection and calls setNavigationContentDescription with an empty string on its Toolbar.
     * Reflection failures are logged, not thrown, and other action bar types only get the up
     * button.
     */
    public static void blockBackTips(AppCompatActivity appCompatActivity) {
        if (appCompatActivity == null) {
            ContactsLogger.logError("ToolbarUtils", "blockBackTips: activity is null!");
            return;
        }
        if (appCompatActivity.getSupportActionBar() != null) {
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            if (supportActionBar instanceof WindowDecorActionBar) {
                WindowDecorActionBar windowDecorActionBar = (WindowDecorActionBar) supportActionBar;
                try {
                    Field declaredField = WindowDecorActionBar.class.getDeclaredField("mDecorToolbar");
                    declaredField.setAccessible(true);
                    Toolbar toolbar = (Toolbar) ((DecorToolbar) declaredField.get(windowDecorActionBar)).getViewGroup();
                    // getDeclaredMethod searches only the runtime class itself. On a Toolbar
                    // subclass that does not redeclare the method it throws NoSuchMethodException,
                    // which is logged.
                    Method declaredMethod = toolbar.getClass().getDeclaredMethod("setNavigationContentDescription", CharSequence.class);
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(toolbar, "");
                } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    ContactsLogger.logError("ToolbarUtils", "blockBackTips: setNavigationContentDescription crash,exception is " + e);
                }
            }
        }
    }
}
