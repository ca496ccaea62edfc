package com.transsion.QuickPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torsario.ULife.Merchant.TopUp.TopUpFlowTest;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.UnencryptedSPUtils;
import com.transsion.QuickPay.Page.QuickPayPageActivity;
import com.transsion.QuickPay.model.QuickPayModel;
import com.transsion.QuickPay.util.FillQuickPayInputManager;
import com.transsion.QuickPay.util.QuickPayUtil;
import com.transsion.contacts.settings.dupcontacts.MergeDupContactsTest;
import com.transsion.quickpay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuickPaySheetTest {
    private final List<String> bodies = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();

    private final QuickPayManager.QuickPayRequestCallBack callBack = new QuickPayManager.QuickPayRequestCallBack() {
        @Override public void onResponsePayParam(String response, QuickPayManager m) { bodies.add(response); }
        @Override public void onDoPendingAction(int pendingDiff) { }
    };

    @Subscribe
    public void onResult(QuickPayManager.QuickPayResult r) { results.add(r.isSuccess); }

    private QuickPayManager request(Application app) {
        QuickPayManager manager = new QuickPayDefaultBuilder(app).setCountryCode("PK")
                .setDisplayTitle("Top-up 100").setAmount("100").setAccountId("03001234567").create();
        manager.requestQuickPay(callBack);
        return manager;
    }

    @Test
    public void requestOpensSheetAndPaidResultLeadsToPendingPage() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        QuickPayManager manager = request(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickPayPageActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getSerializableExtra("quick_pay_entry"));

        QuickPayPageActivity sheet = Robolectric.buildActivity(QuickPayPageActivity.class, started).setup().get();
        assertEquals("Top-up 100", ((TextView) sheet.findViewById(R.id.quick_pay_title)).getText().toString());
        // The user taps JazzCash, Pakistan's first wallet: its page titles each field that it asks for.
        RecyclerView ways = sheet.findViewById(R.id.quick_pay_way_recycler_view);
        MergeDupContactsTest.await(() -> ways.getAdapter().getItemCount() > 0);
        TopUpFlowTest.layOut(ways);
        ways.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TopUpFlowTest.layOut(sheet.getWindow().getDecorView());
        assertEquals(Arrays.asList("Payment number", "CNIC"),
                TopUpFlowTest.shownTexts(sheet.findViewById(R.id.quick_pay_input_view_container), R.id.quick_pay_detail_tip));

        sheet.setPayNumber("03001234567");
        manager.callBackPayResult(true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView pendingNumber = sheet.findViewById(R.id.pending_tv0);
        assertNotNull("pending page shown", pendingNumber);
        assertEquals("03001234567", pendingNumber.getText().toString());
    }

    @Test
    public void callerThatNeverReportsTimesOutAfterTenSeconds() {
        QuickPayManager manager = request(ApplicationProvider.getApplicationContext());
        EventBus.getDefault().register(this);
        try {
            QuickPayManager.QuickPayResponseBody body = new QuickPayManager.QuickPayResponseBody();
            body.setBody("{\"orderNo\":\"A1\"}");
            EventBus.getDefault().post(body);
            assertEquals("{\"orderNo\":\"A1\"}", bodies.get(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertEquals(0, results.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, results.size());
            assertFalse(results.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void payWaysComeFromCountryAssetAndCachedGatewayListFiltersThem() {
        Application app = ApplicationProvider.getApplicationContext();
        List<QuickPayUtil.QuickPayWayInfo> all = new QuickPayModel().FetchQuickWaysInfo(app, "PK");
        assertEquals(2, all.size());
        assertEquals(0, new QuickPayModel().FetchQuickWaysInfo(app, "FR").size());
        UnencryptedSPUtils.getInstance().put("PKpay_method", "[\"JAZZCASH\"]");
        List<QuickPayUtil.QuickPayWayInfo> kept = new QuickPayModel().FetchQuickWaysInfo(app, "PK");
        assertEquals(1, kept.size());
        assertEquals("JazzCash", kept.get(0).payWay);
    }

    @Test
    public void paidNumberIsSavedToHistoryPastEmptyStoredRecords() {
        UnencryptedSPUtils.getInstance().put("quick_pay_historyKE", "[{},{}]");
        QuickPayEntry entry = new QuickPayEntry();
        entry.setCountryCode("KE");
        entry.setPayMethod("M-Pesa");
        QuickPayUtil.saveToHistory(entry, Map.of("phoneNumber", "0712345678"), "KE");
        List<FillQuickPayInputManager.HistoryInfo> saved = QuickPayUtil.getQuickPayHistory("KE");
        UnencryptedSPUtils.getInstance().put("quick_pay_historyKE", "");
        assertEquals(1, saved.size());
        assertEquals("0712345678", saved.get(0).phoneNumber);
    }
}
