package com.android.contacts.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;

import androidx.appcompat.app.AppCompatActivity;

import com.torsario.base.BaseApplication;
import com.torsario.base.contacts.displaypreference.ContactDisplayPreferences.SortOrder;
import com.torsario.base.contacts.displaypreference.ContactDisplayPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contacts "sort by" row: the choice made in its dialog is what the contacts list reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SortOrderPreferenceTest {

    @Test
    public void choosingFamilyNameSortsTheContactsListByIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SortOrderPreference preference = new SortOrderPreference(activity);
        assertEquals(SortOrder.BY_PRIMARY, new ContactDisplayPreferencesImpl(activity).getSortOrder());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the double-click guard
        preference.onClick();
        ListView list = findList(preference.getDialog().getWindow().getDecorView());
        list.performItemClick(list, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SortOrder.BY_ALTERNATIVE, new ContactDisplayPreferencesImpl(activity).getSortOrder());
        assertEquals("2", preference.getValue());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
