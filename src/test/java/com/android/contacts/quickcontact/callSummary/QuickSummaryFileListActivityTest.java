package com.android.contacts.quickcontact.callSummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.contacts.quickcontact.callrecord.RenameDialogFragment;
import com.sh.smart.caller.R;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * A contact's AI call summaries: the screen lists what the summary service holds for the
 * contact's numbers, opens a summary's note, and renames through the service.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSummaryFileListActivityTest {
    private final List<String> requests = new ArrayList<>();
    private String firstTitle = "Meeting at noon";

    /** The summary service in place of the AI app: two summaries of +8613812345678. */
    private ApiResponse answer(ApiRequest request) {
        requests.add(request.getApiMethod());
        switch (request.getApiMethod()) {
            case "getCallSummaryListByPhoneNum":
                List<?> numbers = (List<?>) request.getParameters().get(0).getValue();
                if (!numbers.contains("+8613812345678")) {
                    return ApiResponse.success("[]");
                }
                return ApiResponse.success("[{\"id\":7,\"name\":\"" + firstTitle + "\",\"createTime\":\"10:02\"},"
                        + "{\"id\":9,\"name\":\"Invoice\",\"createTime\":\"09:15\"}]");
            case "renameSummaryTitle":
                firstTitle = (String) request.getParameters().get(1).getValue();
                return ApiResponse.success(true);
            default:
                return ApiResponse.failure("unknown");
        }
    }

    @After
    public void tearDown() {
        ApiRequest.setResponder(null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private QuickSummaryFileListActivity open() throws InterruptedException {
        ApiRequest.setResponder(this::answer);
        // As ContactActions.showAllSummaries starts it.
        ArrayList<String> numbers = new ArrayList<>();
        numbers.add("+86 138 1234 5678");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuickSummaryFileListActivity.class);
        intent.putStringArrayListExtra("summary_number", numbers);
        intent.putExtra("select_mode", 101);
        intent.putExtra("query_name", "getCallSummaryListByPhoneNum");
        QuickSummaryFileListActivity activity =
                Robolectric.buildActivity(QuickSummaryFileListActivity.class, intent).setup().get();
        waitFor(() -> activity.summaryAdapter != null);
        return activity;
    }

    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.summary_file_name)).getText().toString();
    }

    private static void rename(QuickSummaryFileListActivity activity, ListView list, String name) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ((RenameDialogFragment) activity.getFragmentManager()
                .findFragmentByTag("rename_dialog_fragment_tag")).getDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTheServicesSummariesOpensANoteAndRenames() throws Exception {
        QuickSummaryFileListActivity activity = open();
        ListView list = activity.findViewById(R.id.summary_file_list_view);
        assertEquals(2, activity.summaryAdapter.getCount());
        assertEquals("Meeting at noon", rowTitle(list, 0));

        list.performItemClick(null, 1, 1);
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals("note://notebook.example/specificnote?from=dialer&note_id=9", note.getDataString());

        rename(activity, list, "  Lunch plan ");
        waitFor(() -> "Lunch plan".equals(rowTitle(list, 0)));
        assertEquals("Lunch plan", rowTitle(list, 0));
        assertEquals(activity.getString(R.string.rename_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArabicLocaleListsATitleWithADollarSign() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            firstTitle = "Paid $40";
            ListView list = open().findViewById(R.id.summary_file_list_view);
            assertEquals("\u202APaid\u202C \u202A$40\u202C", rowTitle(list, 0));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aNameAnotherSummaryHasIsRefusedWithoutAskingTheService() throws Exception {
        QuickSummaryFileListActivity activity = open();
        ListView list = activity.findViewById(R.id.summary_file_list_view);

        rename(activity, list, "Invoice");
        String exists = activity.getString(R.string.file_name_exists);
        waitFor(() -> exists.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(exists, ShadowToast.getTextOfLatestToast());
        assertTrue(!requests.contains("renameSummaryTitle"));
    }
}
