package com.torvavo.ai.ella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;

import androidx.test.core.app.ApplicationProvider;

import com.android.incallui.InCallPresenter;
import com.android.incallui.InCallServiceImpl;
import com.android.incallui.call.CallManager;
import com.torvavo.ai.summary.AISummaryManager;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.livecaption.service.AITranslationRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.MmkvStore;

/** The voice-assistant key during a call: the summary starts for the active call's caller. */
@RunWith(RobolectricTestRunner.class)
public class EllaKeyReceiverTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> asrStarts = new ArrayList<>();

    @After
    public void tearDown() {
        ApiRequest.setResponder(null);
        ReflectionHelpers.setStaticField(AISummaryManager.class, "mInstance", null);
    }

    /** Telecom binds the in-call service and hands in an active call from 5551 named Alice. */
    private void activeCallFromAlice() throws Exception {
        ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
        ReflectionHelpers.setStaticField(InCallPresenter.class, "instance", null);
        // A live translation left on by an earlier test would make the summary reuse its recording.
        ReflectionHelpers.setStaticField(AITranslationRes.class, "aiTranslationRes", null);
        InCallServiceImpl service = Robolectric.buildService(InCallServiceImpl.class).create().get();
        Object binder = service.onBind(new Intent("android.telecom.InCallService"));
        Class<?> adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter");
        Object adapter = Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[]{adapterType},
                (proxy, method, args) -> null);
        binder.getClass().getMethod("setInCallAdapter", adapterType).invoke(binder, adapter);
        Class<?> builder = Class.forName("android.telecom.ParcelableCall$ParcelableCallBuilder");
        Object b = builder.getConstructor().newInstance();
        builder.getMethod("setId", String.class).invoke(b, "1");
        builder.getMethod("setState", int.class).invoke(b, Call.STATE_ACTIVE);
        builder.getMethod("setHandle", Uri.class).invoke(b, Uri.fromParts("tel", "5551", null));
        builder.getMethod("setCallerDisplayName", String.class).invoke(b, "Alice");
        for (String lists : new String[]{"setCannedSmsResponses", "setChildCallIds", "setConferenceableCallIds"}) {
            builder.getMethod(lists, List.class).invoke(b, new ArrayList<String>());
        }
        Object call = builder.getMethod("createParcelableCall").invoke(b);
        binder.getClass().getMethod("addCall", Class.forName("android.telecom.ParcelableCall")).invoke(binder, call);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryKeyStartsTheSummaryWithNameAndNumberInPlace() throws Exception {
        activeCallFromAlice();
        // The notes app has its file permission and the user agreed to the summary terms before.
        MmkvStore.getInstance().putInt("Summary_GDPR", 0);
        ApiRequest.setResponder(request -> {
            if ("checkAllFilePermission".equals(request.getApiMethod())) {
                return ApiResponse.success(true);
            }
            if ("start".equals(request.getApiMethod())) {
                asrStarts.add((String) request.getParameters().get(0).getValue());
            }
            return ApiResponse.success(null);
        });

        // The voice assistant's key broadcast, delivered to the receiver the manifest names.
        Intent key = new Intent("com.transsion.intent.action.AI_PHONE_DIALER_CALL_SUMMARY")
                .setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(key, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance()).onReceive(context, key);
        shadowOf(Looper.getMainLooper()).idle();

        AISummaryManager summary = AISummaryManager.getInstance();
        assertTrue(summary.isStart());
        assertEquals("Alice", ReflectionHelpers.getField(summary, "callerName"));
        assertEquals("5551", ReflectionHelpers.getField(summary, "callerNumber"));
        // The speech service records into the caller's number folder.
        assertEquals(1, asrStarts.size());
        assertTrue(asrStarts.get(0), asrStarts.get(0).contains("/PhoneSummaryRecord/5551/"));
    }
}
