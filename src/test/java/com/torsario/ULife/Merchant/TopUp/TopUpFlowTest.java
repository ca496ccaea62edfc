package com.torsario.ULife.Merchant.TopUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import com.torsario.ULife.Merchant.TopUp.Pay.ShowPayH5Activity;
import com.torsario.ULife.Merchant.TopUp.TV.FillTvDetailActivity;
import com.torsario.ULife.Merchant.TopUp.TV.SelectTvPackageActivity;
import com.torsario.ULife.Merchant.TopUp.elec.ChooseElecOperationActivity;
import com.torsario.ULife.Merchant.TopUp.elec.FillElecDetailActivity;
import com.transsion.QuickPay.Builder.QuickPayDefaultBuilder;
import com.torsario.ULife.Merchant.TopUp.policy.PolicyActivity;
import com.torsario.ULife.ULifeV4.FillPayInfoActivity;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowDialog;
import android.app.Application;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import com.android.dialer.main.impl.MainActivity;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.ULifeFragmentTest;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torsario.ULife.DB.ULifeDatabase;
import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.Merchant.TopUp.Bill.BillAdapter;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant;
import com.torsario.ULife.Merchant.TopUp.Refund.RefundActivity;
import com.torsario.ULife.ULifeV4.MerchantDisplayActivity;
import com.torsario.ULife.util.ULifeConstants;
import com.torsario.ULife.util.ULifeUtil;
import com.torsario.ulife.R;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.Page.QuickPayPageActivity;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ClickUtil;
import unnamed.OldMainActivityPeer;
import unnamed.TopUpServer;

@RunWith(RobolectricTestRunner.class)
public class TopUpFlowTest {
    private static final TopUpServer SERVER = new TopUpServer("test-key");

    static {
        try {
            System.setProperty("topup.server.url", SERVER.start());
            System.setProperty("topup.app.id", "test-app");
            System.setProperty("topup.secret.key", "test-key");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static ULifeConstants.MerchantInfo money(String operator, String price) {
        ULifeConstants.MerchantInfo info = new ULifeConstants.MoneyInfo();
        info.countryCode = "KE";
        info.bizType = "m_topup";
        info.operationName = operator;
        info.originalPrice = price;
        info.actualPrice = price;
        return info;
    }

    private static ULifeConstants.MerchantInfo data(String product, String goodsDesc) {
        ULifeConstants.MerchantInfo info = new ULifeConstants.DataInfo();
        info.countryCode = "KE";
        info.bizType = "data_topup";
        info.operationName = "Airtel";
        info.product = product;
        info.goodsDesc = goodsDesc;
        info.originalPrice = "100";
        info.actualPrice = "100";
        return info;
    }

    private MerchantDisplayActivity openMerchantScreen() {
        return openMerchantScreen("m_topup", money("Airtel", "50"), money("Safaricom", "100"));
    }

    private MerchantDisplayActivity openMerchantScreen(String bizType, ULifeConstants.MerchantInfo... packages) {
        Application app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase db = ULifeDatabase.get(app).getULifeDbHelper(app).getWritableDatabase();
        for (String operator : new String[]{"Airtel", "Safaricom"}) {
            ContentValues row = new ContentValues();
            row.put("countryCode", "KE");
            row.put("bizType", "m_topup");
            row.put("operator", operator);
            db.insert("ulife_merchant_table", null, row);
        }
        Bundle extras = new Bundle();
        extras.putString("top_country", "KE");
        extras.putString("top_number", "");
        extras.putString("top_bz_type", bizType);
        extras.putSerializable("top_packages", new ArrayList<>(Arrays.asList(packages)));
        Intent intent = new Intent(app, MerchantDisplayActivity.class).putExtra("extra_bundle", extras);
        return Robolectric.buildActivity(MerchantDisplayActivity.class, intent).setup().get();
    }

    private static List<String> shownPackages(RecyclerView list) {
        return shownTexts(list, R.id.package_name);
    }

    /** The texts of the rows' {@code textId} views, rows without one skipped. */
    public static List<String> shownTexts(ViewGroup list, int textId) {
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The quick-pay manager is one per process and keeps its first caller's context: start each test afresh. */
    private static void newProcessQuickPay() throws Exception {
        Field instance = QuickPayManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            EventBus.getDefault().unregister(instance.get(null));
            instance.set(null, null);
        }
    }

    @Before
    @After
    public void newProcess() throws Exception {
        newProcessQuickPay();
        ClickUtil.lastClickTime = 0;
    }

    @Test
    public void numberFindsItsOperatorAndPayingLeavesAnUnpaidBill() throws Exception {
        SERVER.putOperator("KE", "0712", "Safaricom");
        MerchantDisplayActivity screen = openMerchantScreen();
        RecyclerView list = screen.findViewById(R.id.merchant_info_recycler_view);
        assertEquals(Arrays.asList("Sh50"), shownPackages(list));

        ((EditText) screen.findViewById(R.id.number_inputView)).setText("0712345678");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shownPackages(list).equals(Arrays.asList("Sh100")) && list.getChildAt(0).isEnabled());

        list.getChildAt(0).performClick();
        Intent sheetIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuickPayPageActivity.class.getName(), sheetIntent.getComponent().getClassName());
        QuickPayPageActivity sheet = Robolectric.buildActivity(QuickPayPageActivity.class, sheetIntent).setup().get();
        sheet.toFillPayMethod("M-Pesa", "phoneNumber");
        shadowOf(Looper.getMainLooper()).idle();
        layOut(sheet.getWindow().getDecorView());
        sheet.findViewById(com.transsion.quickpay.R.id.quick_pay_confirm).performClick();
        await(() -> sheet.findViewById(com.transsion.quickpay.R.id.pending_tv0) != null);

        JSONObject order = SERVER.orders().get(0);
        assertEquals("0712345678", order.getString("benefitNo"));
        assertEquals("Safaricom", order.getString("operatorCode"));
        assertEquals("Unpaid", latestBillState());
    }

    /** The pay state that the bills page shows for the newest order. */
    private static String latestBillState() throws InterruptedException {
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView billList = bills.findViewById(R.id.bill_recycler_view);
        await(() -> billList.getAdapter().getItemCount() > 0);
        layOut(billList);
        return ((TextView) billList.getChildAt(0).findViewById(R.id.bill_pay_state)).getText().toString();
    }

    @Test
    public void dataPackagesWithoutADaySegmentComeBeforeTheDayGroups() {
        MerchantDisplayActivity screen = openMerchantScreen("data_topup",
                data("1GB", "1GB-7 Days"), data("Pass", "1 Day Pass"), data("2GB", "2GB-1 Day"));
        assertEquals(Arrays.asList("Pass", "2GB", "1GB"), shownPackages(screen.findViewById(R.id.merchant_info_recycler_view)));
    }

    @Test
    public void unknownNumberShowsTheErrorTip() throws Exception {
        MerchantDisplayActivity screen = openMerchantScreen();
        ((EditText) screen.findViewById(R.id.number_inputView)).setText("0799000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tip = screen.findViewById(R.id.error_tip);
        await(() -> tip.getVisibility() == View.VISIBLE && screen.findViewById(R.id.op_loading).getVisibility() == View.GONE);
    }

    @Test
    public void refundOfAFailedTopUpReachesTheServer() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // an order of this device, as the pay page leaves it; the test marks its top-up failed
        com.torsario.ULife.Merchant.TopUp.util.TopUpUtil.toQuickPay(
                "{\"countryCode\":\"KE\",\"bizType\":\"m_topup\",\"operatorCode\":\"Airtel\",\"benefitNo\":\"0733000000\",\"amount\":\"50\"}", r -> { });
        await(() -> SERVER.orders().stream().anyMatch(o -> "0733000000".equals(o.optString("benefitNo"))));
        JSONObject order = SERVER.orders().get(0);
        SERVER.setStatus(order.getString("orderNo"), BillConstant.CodeStatus.TOP_UP_FAIL);

        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView billList = bills.findViewById(R.id.bill_recycler_view);
        await(() -> billList.getAdapter().getItemCount() > 0);
        layOut(billList);
        billList.getChildAt(0).findViewById(R.id.bill_do_action).performClick();
        Intent refundIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(order.getString("orderNo"), refundIntent.getStringExtra("orderNo"));

        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, refundIntent).setup().get();
        View confirm = refund.findViewById(R.id.refund_confirm);
        ViewGroup fields = refund.findViewById(R.id.root_view);
        for (int i = 0; i < fields.getChildCount(); i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.et)).setText(i == 4 ? "a@b.c" : "12345");
        }
        refund.findViewById(R.id.check_agree).performClick();
        assertTrue(((CheckBox) refund.findViewById(R.id.check_agree)).isChecked());
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        await(() -> !SERVER.refunds().isEmpty());
        assertEquals(order.getString("orderNo"), SERVER.refunds().get(0).getString("orderNo"));
        assertEquals("10", order.getString("statusCode"));
    }

    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject awaitOrder(String benefitNo) throws Exception {
        await(() -> SERVER.orders().stream().anyMatch(o -> benefitNo.equals(o.optString("benefitNo"))));
        return SERVER.orders().stream().filter(o -> benefitNo.equals(o.optString("benefitNo"))).findFirst().get();
    }

    @Test
    public void fillPayInfoWithoutQuickPayConfirmsAndOpensThePayPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase db = ULifeDatabase.get(app).getULifeDbHelper(app).getWritableDatabase();
        for (String operator : new String[]{"Glo", "MTN"}) {
            ContentValues row = new ContentValues();
            row.put("countryCode", "NG");
            row.put("bizType", "m_topup");
            row.put("operator", operator);
            db.insert("ulife_merchant_table", null, row);
        }
        SERVER.putOperator("NG", "0803", "MTN");
        ULifeConstants.MerchantInfo merchant = money("MTN", "200");
        merchant.countryCode = "NG";
        Bundle extras = new Bundle();
        extras.putString("top_number", "08031234567");
        extras.putSerializable("top_merchant_info", merchant);
        FillPayInfoActivity sheet = Robolectric.buildActivity(FillPayInfoActivity.class,
                new Intent(app, FillPayInfoActivity.class).putExtra("extra_bundle", extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> sheet.findViewById(R.id.op_loading).getVisibility() == View.GONE);

        sheet.findViewById(R.id.confirm_pay_info).performClick();
        pressOk();
        JSONObject order = awaitOrder("08031234567");
        assertEquals("MTN", order.getString("operatorCode"));
        assertEquals("200", order.getString("payAmount"));
        await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        Intent payPage = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ShowPayH5Activity.class.getName(), payPage.getComponent().getClassName());
        JSONObject result = new JSONObject(payPage.getStringExtra("pay_result"));
        assertEquals(order.getString("orderNo"), result.getString("orderNo"));
        // The page loads the server's pay page of this order, which stays unpaid.
        ShowPayH5Activity page = Robolectric.buildActivity(ShowPayH5Activity.class, payPage).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.pay_web_view)).getChildAt(0);
        assertEquals(result.getString("payUrl"), shadowOf(web).getLastLoadedUrl());
        assertTrue(result.getString("payUrl").endsWith("/pay/" + order.getString("orderNo")));
        assertEquals("0", order.getString("statusCode"));
    }

    @Test
    public void payPageLoadsHttpsPageAndSuccessLeadsToBills() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShowPayH5Activity.class)
                .putExtra("pay_result", "{\"payUrl\":\"https://pay.example/checkout\"}");
        ShowPayH5Activity page = Robolectric.buildActivity(ShowPayH5Activity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.pay_web_view)).getChildAt(0);
        assertEquals("https://pay.example/checkout", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageCommitVisible(web, "https://pay.example/back?status=1");
        assertEquals("Payment successful", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        pressOk();
        assertEquals(BillActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startimesPackagesComeFromTheServerAndFillTheAmount() throws Exception {
        SERVER.putPackages("NG", "tv_topup", "Startimes",
                new JSONArray("[{\"goodsDesc\":\"Basic\",\"price\":\"1500\",\"packageId\":\"B1\"}]"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FillTvDetailActivity.class)
                .putExtra("tv_op", "Startimes").putExtra("ct_code", "NG");
        FillTvDetailActivity form = Robolectric.buildActivity(FillTvDetailActivity.class, intent).setup().get();
        form.findViewById(R.id.show_tv_package).performClick();
        await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;

        SelectTvPackageActivity picker = Robolectric.buildActivity(SelectTvPackageActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.tv_package_recycler_view);
        layOut(list);
        list.getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Basic", ((TextView) form.findViewById(R.id.tv_package_name)).getText().toString());
        ViewGroup fields = form.findViewById(R.id.tv_et_root_view);
        assertEquals("1500", ((EditText) fields.getChildAt(2).findViewById(R.id.et)).getText().toString());
    }

    @Test
    public void electricityFormOrdersWithTheContractType() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FillElecDetailActivity.class)
                .putExtra("elec_op", "IKEDC").putExtra("ct_code", "NG");
        FillElecDetailActivity form = Robolectric.buildActivity(FillElecDetailActivity.class, intent).setup().get();
        ViewGroup fields = form.findViewById(R.id.elec_multi_et_view);
        String[] values = {"4500112233", "3000", "08030000000"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.et)).setText(values[i]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Postpaid tapped, then cancelled: the label still reads prepaid, and so does the order.
        form.findViewById(R.id.contract_content).performClick();
        AlertDialog contract = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ListView) shadowOf(contract).getView()).performItemClick(null, 1, 1);
        contract.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        form.findViewById(R.id.confirm_fill_elec).performClick();
        pressOk();
        JSONObject order = awaitOrder("4500112233");
        assertEquals("prepaid", order.getString("operatorBizCode"));
        assertEquals("elec_topup", order.getString("bizType"));
    }

    @Test
    public void refundAgreementLinkOpensThePolicyPage() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RefundActivity.class).putExtra("orderNo", "T1");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        TextView agree = refund.findViewById(R.id.agree_content);
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.getText().length(), ClickableSpan.class);
        links[0].onClick(agree);
        Intent policy = shadowOf(refund).getNextStartedActivity();
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.policy_root_view)).getChildAt(0);
        assertEquals(page.getString(R.string.top_up_policy_link), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void billsOfOneDayFormOneCardGroup() {
        long day = 1700000000L;
        List<BillConstant.BillInfo> bills = new ArrayList<>();
        for (long time : new long[]{day, day + 60, day + 120, day + 3 * 86400}) {
            BillConstant.BillInfo bill = new BillConstant.BillInfo();
            bill.orderTime = String.valueOf(time);
            bills.add(bill);
        }
        new BillAdapter(ApplicationProvider.getApplicationContext()).updateBillInfo(bills);
        assertEquals(BillConstant.TOP_CARD, bills.get(0).viewType);
        assertEquals(BillConstant.MIDDLE_CARD, bills.get(1).viewType);
        assertEquals(BillConstant.BOTTOM_CARD, bills.get(2).viewType);
        assertEquals(BillConstant.COMPLETE_CARD, bills.get(3).viewType);
    }

    /** The top-up home as the USSD tab's top-up card opens it, after the main screen's ULife start; the number's operator has one data package. */
    private TopUpMainActivity openTopUpHome(String country, String operator, String number, String data) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ULifeUtil.initULife(app);
        SERVER.putOperator(country, number.substring(0, 4), operator);
        SERVER.putPackages(country, "data_topup", operator, new JSONArray(String.format("[{\"countryCode\":\"%s\",\"bizType\":\"data_topup\","
                + "\"operatorCode\":\"%s\",\"name\":\"%s\",\"goodsDesc\":\"%3$s-30 Days\",\"price\":\"500\",\"packageId\":\"G1\"}]", country, operator, data)));
        TopUpMainActivity home = Robolectric.buildActivity(TopUpMainActivity.class,
                new Intent(app, TopUpMainActivity.class).putExtra("ct_code", country)).setup().get();
        ((EditText) home.findViewById(R.id.number_inputView)).setText(number);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** The top-up home lists the number's one data package, and the user taps it. */
    private TopUpMainActivity tapDataPackage(String country, String operator, String number, String data) throws Exception {
        TopUpMainActivity home = openTopUpHome(country, operator, number, data);
        RecyclerView list = home.findViewById(R.id.merchant_info_recycler_view);
        await(() -> shownPackages(list).equals(Arrays.asList(data)) && list.getChildAt(1).isEnabled());
        list.getChildAt(1).performClick();
        return home;
    }

    @Test
    public void topUpHomeListsTheNumbersOperatorPackagesAndPaysForOne() throws Exception {
        tapDataPackage("NG", "Glo", "08051234567", "1GB");
        pressOk();
        JSONObject order = awaitOrder("08051234567");
        assertEquals("G1", order.getString("packageId"));
        assertEquals("Glo", order.getString("operatorCode"));
    }

    @Test
    public void ghanaianNumberPaysWithOneOfItsThreeWalletsAndLeavesAnUnpaidBill() throws Exception {
        TopUpMainActivity home = tapDataPackage("GH", "MTN GH", "0244051178", "4GB");
        QuickPayPageActivity sheet = Robolectric.buildActivity(QuickPayPageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView ways = sheet.findViewById(com.transsion.quickpay.R.id.quick_pay_way_recycler_view);
        await(() -> ways.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Vodafone Cash", "MTN MoMo", "AirtelTigo Money"),
                shownTexts(ways, com.transsion.quickpay.R.id.quick_pay_way_name));
        ways.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(sheet.getWindow().getDecorView());
        View form = sheet.findViewById(com.transsion.quickpay.R.id.quick_pay_fill_detail_root_view);
        ((EditText) form.findViewById(com.transsion.quickpay.R.id.quick_pay_detail_et)).setText("0201234567");
        form.findViewById(com.transsion.quickpay.R.id.quick_pay_confirm).performClick();
        JSONObject order = awaitOrder("0244051178");
        assertEquals("VODAFONE", order.getString("payMethod"));
        assertEquals("0201234567", order.getString("phoneNumber"));
        assertEquals("Unpaid", latestBillState());
    }

    @Test
    public void airtimeAmountsOfTheServerReplaceThePresetOnes() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ULifeUtil.initULife(app);
        ContentValues preset = new ContentValues();
        preset.put("countryCode", "NG");
        preset.put("operatorCode", "Airtel NG");
        preset.put("bizType", "m_topup");
        preset.put("name", "100");
        preset.put("price", "100");
        ULifeDatabase.get(app).getULifeDbHelper(app).getWritableDatabase().insert("merchant_preset_topup_table", null, preset);
        SERVER.putPackages("NG", "m_topup", "Airtel NG", new JSONArray("[{\"countryCode\":\"NG\",\"bizType\":\"m_topup\","
                + "\"operatorCode\":\"Airtel NG\",\"name\":\"200\",\"price\":\"200\"}]"));
        TopUpMainActivity home = openTopUpHome("NG", "Airtel NG", "08021234567", "2GB");
        RecyclerView list = home.findViewById(R.id.merchant_info_recycler_view);
        String naira = com.torsario.ULife.Merchant.TopUp.util.TopUpUtil.getCurrency("NG");
        await(() -> shownPackages(list).equals(Arrays.asList(naira + "200", "2GB")));
    }

    @Test
    public void electricityTileLeadsThroughTheOperatorsToTheForm() throws Exception {
        TopUpMainActivity home = openTopUpHome("NG", "Glo", "08051234567", "1GB");
        RecyclerView list = home.findViewById(R.id.merchant_info_recycler_view);
        // data title, 1GB, "more" title, then the TV and electricity tiles in either order
        await(() -> list.getAdapter().getItemCount() == 5);
        layOut(list);
        for (int i = 3; i < 5; i++) {
            TextView tile = list.getChildAt(i).findViewById(R.id.merchant_more_topup_name);
            if ("ELEC".contentEquals(tile.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent chooserIntent = shadowOf(home).getNextStartedActivity();
        ChooseElecOperationActivity chooser = Robolectric.buildActivity(ChooseElecOperationActivity.class, chooserIntent).setup().get();
        RecyclerView operators = chooser.findViewById(R.id.choose_operator_recycler_view);
        layOut(operators);
        assertEquals("Ikeja Electric", ((TextView) operators.getChildAt(0)).getText().toString());
        operators.getChildAt(0).performClick();
        Intent form = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FillElecDetailActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("IKEDC", form.getStringExtra("elec_op"));
        assertEquals("NG", form.getStringExtra("ct_code"));
    }

    @Test
    public void payMethodPaidWithIsOfferedFirstOnTheNextPayment() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        List<String> bodies = new ArrayList<>();
        QuickPayManager.QuickPayRequestCallBack callBack = new QuickPayManager.QuickPayRequestCallBack() {
            @Override public void onResponsePayParam(String body, QuickPayManager manager) { bodies.add(body); }
            @Override public void onDoPendingAction(int action) { }
        };
        QuickPayPageActivity first = openSheet(app, callBack);
        first.toFillPayMethod("M-Pesa", "phoneNumber");
        shadowOf(Looper.getMainLooper()).idle();
        layOut(first.getWindow().getDecorView());
        first.findViewById(com.transsion.quickpay.R.id.quick_pay_fill_detail_root_view)
                .findViewById(com.transsion.quickpay.R.id.quick_pay_confirm).performClick();

        QuickPayPageActivity next = openSheet(app, callBack);
        RecyclerView ways = next.findViewById(com.transsion.quickpay.R.id.quick_pay_way_recycler_view);
        await(() -> ways.getAdapter().getItemCount() == 2);
        layOut(ways);
        assertEquals("M-Pesa(0712345678)", ((TextView) ways.getChildAt(0)
                .findViewById(com.transsion.quickpay.R.id.quick_pay_way_name)).getText().toString());
        next.findViewById(com.transsion.quickpay.R.id.quick_pay_confirm).performClick();
        assertEquals(bodies.get(0), bodies.get(1));
    }

    @Test
    public void kenyanSimReachesTheQuickPaySheetFromTheLauncherThroughTheUssdTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A new user of the vendor OS with a Safaricom SIM, the app being the phone app.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setMcc("639").setMnc("02")
                        .setDisplayName("Safaricom").buildSubscriptionInfo());
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // A new process: no ULife data or remote config yet; the vendor OS's version
        // (ro.tranos.version) is read once per process.
        ULifeFragmentTest.newULifeProcess();
        String osVersion = OSOption.OS_VERSION;
        OSOption.OS_VERSION = "15.0.1";
        MainActivity main;
        RecyclerView packages;
        try {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity.class.getName())).setup().get();
            // The system's SIM-state broadcast brings the USSD tab.
            app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewGroup) main.findViewById(com.sh.smart.caller.R.id.bottom_nav_bar)).getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            packages = main.findViewById(R.id.ulife_merchant_recycler_view);
            await(() -> packages.getAdapter().getItemCount() > 1);
        } finally {
            OSOption.OS_VERSION = osVersion;
            OldMainActivityPeer.currentTab = 0;
        }
        // The airtime title, then the Safaricom package of the preset rows.
        layOut(packages);
        packages.getChildAt(1).performClick();
        Intent topUp = shadowOf(main).getNextStartedActivity();
        assertEquals("KE", topUp.getBundleExtra("extra_bundle").getString("top_country"));

        SERVER.putOperator("KE", "0722", "Safaricom");
        MerchantDisplayActivity screen = Robolectric.buildActivity(MerchantDisplayActivity.class, topUp).setup().get();
        ((EditText) screen.findViewById(R.id.number_inputView)).setText("0722000111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = screen.findViewById(R.id.merchant_info_recycler_view);
        await(() -> shownPackages(list).equals(Arrays.asList("Sh100")) && list.getChildAt(0).isEnabled());
        list.getChildAt(0).performClick();
        Intent sheetIntent = shadowOf(screen).getNextStartedActivity();
        QuickPayPageActivity sheet = Robolectric.buildActivity(QuickPayPageActivity.class, sheetIntent).setup().get();
        RecyclerView ways = sheet.findViewById(com.transsion.quickpay.R.id.quick_pay_way_recycler_view);
        await(() -> ways.getAdapter().getItemCount() > 0);
        layOut(ways);
        assertTrue(((TextView) ways.getChildAt(ways.getChildCount() - 1)
                .findViewById(com.transsion.quickpay.R.id.quick_pay_way_name)).getText().toString().startsWith("M-Pesa"));
    }

    private static QuickPayPageActivity openSheet(Application app, QuickPayManager.QuickPayRequestCallBack callBack) {
        new QuickPayDefaultBuilder(app).setCountryCode("KE").setBenefitNo("0712345678").setAmount("50")
                .setPayAmount("50").setDisplayTitle("Airtime").create().requestQuickPay(callBack);
        return Robolectric.buildActivity(QuickPayPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
