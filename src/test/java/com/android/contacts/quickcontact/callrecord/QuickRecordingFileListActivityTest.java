package com.android.contacts.quickcontact.callrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The call recordings of a contact: the screen lists the MediaStore recordings under
 * PhoneRecord/<number>/ for the numbers it is given, and renames one through the options dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRecordingFileListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** MediaStore's audio table (Robolectric has no media provider), in memory. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, duration INTEGER, date_added INTEGER, mime_type TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            return db.query("audio", p, sel, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("audio", null, values)));
        }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            return db.update("audio", values, "_id=?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** The user's consent to write (MediaStore.createWriteRequest) as a pending intent. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(),
                    PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    private ListView waitForRows(Activity activity, int rows) throws InterruptedException {
        ListView list = activity.findViewById(R.id.recording_file_list_view);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows) {
                break;
            }
            Thread.sleep(10);
        }
        return list;
    }

    /** Opened as ContactActions.showRecordingFiles opens it, with its player service bound. */
    private static ActivityController<QuickRecordingFileListActivity> open(Application app, String... number) {
        SoundRecorderService service = Robolectric.buildService(SoundRecorderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SoundRecorderService.class), service.onBind(null));
        ArrayList<String> numbers = new ArrayList<>(java.util.Arrays.asList(number));
        Intent intent = new Intent(app, QuickRecordingFileListActivity.class);
        intent.putStringArrayListExtra("record_number", numbers);
        intent.putExtra("select_mode", 101);
        return Robolectric.buildActivity(QuickRecordingFileListActivity.class, intent).setup();
    }

    @Test
    public void listsTheNumbersRecordingsAndRenamesOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        File mine = new File(folder.getRoot(), "PhoneRecord/13812345678/call_01.amr");
        File other = new File(folder.getRoot(), "PhoneRecord/13900000000/call_02.amr");
        for (File file : new File[]{mine, other}) {
            file.getParentFile().mkdirs();
            file.createNewFile();
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("_display_name", file.getName());
            row.put("duration", 5000);
            row.put("date_added", 1700000000L);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        ActivityController<QuickRecordingFileListActivity> controller = open(app, "+8613812345678");
        QuickRecordingFileListActivity activity = controller.get();
        ListView list = waitForRows(activity, 1);
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("call_01.amr", ((RecorderModel) list.getAdapter().getItem(0)).getDisplayName());

        // Long press, "rename" in the options, a new name, then the user's write consent.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ListView options = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        options.performItemClick(null, 1, 1);
        RenameDialogFragment rename = (RenameDialogFragment) activity.getFragmentManager()
                .findFragmentByTag("rename_dialog_fragment_tag");
        AlertDialog dialog = (AlertDialog) rename.getDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("call_01", name.getText().toString());
        name.setText("work");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        assertEquals(activity.getString(R.string.rename_successfully), ShadowToast.getTextOfLatestToast());
        try (Cursor c = media.db.query("audio", new String[]{"_display_name", "title"}, "_data=?",
                new String[]{mine.getPath()}, null, null, null)) {
            c.moveToFirst();
            assertEquals("work.amr", c.getString(0));
            assertEquals("work", c.getString(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 200 && !"work.amr".equals(
                ((RecorderModel) list.getAdapter().getItem(0)).getDisplayName()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("work.amr", ((RecorderModel) list.getAdapter().getItem(0)).getDisplayName());
        controller.pause().stop().destroy();
    }

    /** The recorder files a call under the number without +86, +91 or +971 and without non-digits. */
    @Test
    public void recordingFolderNumberDropsTheThreeCountryCodesAndNonDigits() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        QuickRecordingFileListActivity activity = open(app).get();
        assertEquals("9876543210", activity.formatNumber("+91 98765 43210"));
        assertEquals("501234567", activity.formatNumber("+971 50 123 4567"));
        assertEquals("442079460000", activity.formatNumber("+44 20 7946 0000"));
        assertEquals("", activity.formatNumber(""));
    }
}
