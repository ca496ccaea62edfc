package com.transsion.livecaption.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.incallui.InCallPresenter;
import com.android.incallui.InCallServiceImpl;
import com.android.incallui.call.CallManager;
import com.syteno.baselib.base.BaseApp;
import com.syteno.baselib.utils.Executors;
import com.syteno.baselib.utils.SpUtils;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.subscribe.SubscribeManager;
import com.transsion.livecaption.R;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.livecaption.service.AITranslationRes;
import com.transsion.livecaption.service.PhoneService;
import com.transsion.livecaption.service.SyteNoApi;
import com.transsion.livecaption.service.SyteNoApiHelper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The translation screen over an active call: captions pushed by the AI core speech service (the
 * apiinvoke stand-in) become bubbles; the engine sends the stored languages to the service.
 */
@RunWith(RobolectricTestRunner.class)
public class SyteNoActivityTest {
    private final List<ApiRequest> sent = new ArrayList<>();
    private boolean summaryRunning;

    @Before
    public void setUp() throws Exception {
        BaseApp.Companion.setInstance(ApplicationProvider.getApplicationContext());
        ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
        ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
        ReflectionHelpers.setStaticField(PhoneService.class, "started", false);
        ReflectionHelpers.setStaticField(AITranslationRes.class, "aiTranslationRes", null);
        SpUtils.Companion.getInstance().clear();
        ModelManager.Companion.getInstance().getSyteNoViewModel().clear();
        ApiRequest.setResponder(request -> {
            sent.add(request);
            return ApiResponse.success(request.getApiMethod().equals("getTTSVoiceConfig")
                    ? "{\"tts\":[{\"language\":\"en\",\"voice_list\":[{\"type\":0,\"name\":\"en-f\"}]}]}" : "ok");
        });
        SyteNoApiHelper.getInstance().init(hostBridge());
    }

    @After
    public void tearDown() {
        ApiRequest.setResponder(null);
    }

    /** What the in-call screen hands the translation module (ContactGridManager's SyteNoApiImpl). */
    private SyteNoApi hostBridge() {
        BitmapDrawable background = new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return (SyteNoApi) Proxy.newProxyInstance(SyteNoApi.class.getClassLoader(), new Class<?>[] {SyteNoApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getInCallBG": return background;
                        case "isAISummary": return summaryRunning;
                        default: return null;
                    }
                });
    }

    private Object binder;

    /** Telecom binds the app's InCallService and adds an active call, as on a phone. */
    private void activeCallFromTelecom(String number) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        InCallServiceImpl service = Robolectric.buildService(InCallServiceImpl.class).create().get();
        binder = service.onBind(new Intent("android.telecom.InCallService"));
        Class<?> adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter");
        Object adapter = Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[] {adapterType},
                (proxy, method, args) -> null);
        binder.getClass().getMethod("setInCallAdapter", adapterType).invoke(binder, adapter);
        addCall("1", Call.STATE_ACTIVE, Uri.fromParts("tel", number, null));
    }

    private void addCall(String id, int state, Uri handle) throws Exception {
        Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
        Object b = builder.getConstructor().newInstance();
        builder.getMethod("setId", String.class).invoke(b, id);
        builder.getMethod("setState", int.class).invoke(b, state);
        builder.getMethod("setHandle", Uri.class).invoke(b, handle);
        for (String lists : new String[] {"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
            builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
        }
        builder.getMethod("setConnectTimeMillis", long.class).invoke(b, System.currentTimeMillis());
        Object call = builder.getMethod("createParcelableCall").invoke(b);
        binder.getClass().getMethod("addCall", Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
        idle();
    }

    /** Lets the engine's pool threads finish, then runs what they posted to the main thread. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 500 && (Executors.THREAD_POOL_EXECUTOR.getActiveCount() > 0
                || !Executors.THREAD_POOL_EXECUTOR.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void push(String topic, String json) throws InterruptedException {
        SubscribeManager.getInstance(AITranslationRes.AI_TRANSLATION_HOST).publish(topic, json);
        idle();
    }

    private static List<String> shownTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (((View) text.getParent()).getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private SyteNoActivity openScreen() throws Exception {
        // As the in-call screen does: start the session for the call's number, then open the screen.
        AITranslationRes.getInstance().initTranslation("5550123");
        Context context = ApplicationProvider.getApplicationContext();
        SyteNoActivity activity = Robolectric.buildActivity(SyteNoActivity.class,
                new Intent(context, SyteNoActivity.class)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void activeCall_captionsFromSpeechService_showAsBubbles() throws Exception {
        activeCallFromTelecom("5550123");
        SyteNoActivity activity = openScreen();
        RecyclerView list = activity.findViewById(R.id.rv_result_uplink);

        push("down_translate_text", "{\"ori_text\":\"Bonjour\",\"trans_text\":\"Hello\",\"state\":1}");
        push("down_translate_text", "{\"ori_text\":\"Bonjour madame\",\"trans_text\":\"Hello madam\",\"state\":2}");
        push("up_translate_text", "{\"ori_text\":\"Good morning\",\"trans_text\":\"Bonjour\",\"state\":2}");
        push("down_translate_text", "{\"ori_text\":\"Merci\",\"trans_text\":\"Thanks\",\"state\":1}");

        // The unfinished sentence was updated in place; a finished one makes the next a new bubble.
        assertEquals(List.of("Bonjour madame", "Merci"), shownTexts(list, R.id.tv_result_left_asr));
        assertEquals(List.of("Hello madam", "Thanks"), shownTexts(list, R.id.tv_result_left_translate));
        assertTrue(shownTexts(list, R.id.tv_result_right_asr).contains("Good morning"));
    }

    @Test
    public void storedLanguages_areSentToSpeechService_stopWaitsForService() throws Exception {
        activeCallFromTelecom("5550123");
        ModelManager.Companion.getInstance().setMineLanguage("fr");
        ModelManager.Companion.getInstance().setTargetLanguage("ar");
        openScreen();

        ApiRequest init = sent.stream().filter(r -> r.getApiMethod().equals("initService")).findFirst().get();
        Bundle config = (Bundle) init.getParameters().get(0).getValue();
        assertEquals("fr", config.getString("myLang"));
        assertEquals("ar", config.getString("outLang"));
        assertTrue(sent.stream().anyMatch(r -> r.getApiMethod().equals("start")
                && r.getParameters().get(0).getValue().toString().endsWith("/PhoneRecord/5550123.aac")));

        // A refused "stop" leaves translation on; an accepted one ends it.
        ApiRequest.setResponder(request -> ApiResponse.failure("busy"));
        AITranslationRes.getInstance().stopTranslation();
        assertTrue(AITranslationRes.getInstance().isTranslation());
        ApiRequest.setResponder(request -> ApiResponse.success(null));
        AITranslationRes.getInstance().stopTranslation();
        assertFalse(AITranslationRes.getInstance().isTranslation());
    }

    @Test
    public void waitingCallWithoutNumber_showsTheIncomingPopup() throws Exception {
        activeCallFromTelecom("5550123");
        SyteNoActivity activity = openScreen();
        addCall("2", Call.STATE_RINGING, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(ReflectionHelpers.<android.widget.PopupWindow>getField(activity, "incomingCallPopupWindow").isShowing());
    }

    @Test
    public void noActiveCall_captionsAreDropped() throws Exception {
        SyteNoActivity activity = openScreen();
        push("down_translate_text", "{\"ori_text\":\"Bonjour\",\"trans_text\":\"Hello\",\"state\":2}");
        assertTrue(shownTexts(activity.findViewById(R.id.rv_result_uplink), R.id.tv_result_left_asr).isEmpty());
    }
}
