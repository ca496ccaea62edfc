package com.transsion.livecaption.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import com.transsion.livecaption.IAapCallback;
import com.transsion.livecaption.IAapService;
import com.transsion.livecaption.SmartAnswer;
import com.transsion.livecaption.SmartAnswerCallback;
import com.transsion.livecaption.callback.Callback;
import com.transsion.syteno.constant.State;
import com.transsion.tae.datamodel.bean.NotifcationMode;
import com.transsion.tae.datamodel.bean.SmartAnswerBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clients of the live-caption app's services: commands go out as bundles, answers come back. */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptionClientsTest {
    private static final String PKG = "com.transsion.livecaption";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<Bundle> commands = new ArrayList<>();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    private static String code(Bundle b) {
        return b.getInt("DATA_TYPE") + "/" + b.getInt("DATA_CODE");
    }

    @Test
    public void autoAnswer_registersThenStartsSession_serviceAnswersReachListener() throws RemoteException {
        SmartAnswerCallback[] serviceSide = new SmartAnswerCallback[1];
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(PKG, PKG + ".SmartAnswerService"),
                new SmartAnswer.Stub() {
                    @Override public void setCallback(SmartAnswerCallback callback) { serviceSide[0] = callback; }
                    @Override public void sendCommand(Bundle bundle) { commands.add(bundle); }
                    @Override public void stopSmartAnswer(Bundle bundle) { }
                });
        AutoAnswerManager.AutoAnswerListener listener = new AutoAnswerManager.AutoAnswerListener() {
            @Override public void onCallback(Bundle bundle) { heard.add(code(bundle)); }
            @Override public void onError(int code, String error) { heard.add("error " + code); }
        };
        AutoAnswerManager manager = new AutoAnswerManager(app, listener);
        manager.start(bean("Ann"));
        Bundle reply = new Bundle();
        reply.putInt("DATA_TYPE", 2);
        reply.putInt("DATA_CODE", 7);
        serviceSide[0].onCallback(reply);

        assertEquals("1/5000", code(commands.get(0)));
        assertEquals("1/5001", code(commands.get(1)));
        assertTrue(commands.get(1).getString("DATA_MESSAGE").contains("\"callerName\":\"Ann\""));
        assertEquals(List.of("1/1011", "2/7"), heard);
    }

    @Test
    public void serviceAbsent_startAndPlayReportErrors() {
        shadowOf(app).declareComponentUnbindable(new ComponentName(PKG, PKG + ".SmartAnswerService"));
        shadowOf(app).declareComponentUnbindable(new ComponentName(PKG, PKG + ".service.TTSPlayService"));
        AutoAnswerManager manager = new AutoAnswerManager(app, new AutoAnswerManager.AutoAnswerListener() {
            @Override public void onCallback(Bundle bundle) { heard.add(code(bundle)); }
            @Override public void onError(int code, String error) { heard.add("error " + code); }
        });
        manager.start(bean("Ann"));
        TTSPlayManager tts = new TTSPlayManager(app, "en", recorder());
        tts.play("en", "en-f", "hello", false);
        assertEquals(List.of("error 203", "error 1015"), heard);
    }

    @Test
    public void tts_connectedPlaysTextAsJson_releaseEndsTheLink() {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(PKG, PKG + ".service.TTSPlayService"),
                new IAapService.Stub() {
                    @Override public void setCallback(IAapCallback callback) { }
                    @Override public void sendCommand(Bundle bundle) { commands.add(bundle); }
                });
        // As on a phone, the connection arrives after bindService has returned.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(false);
        TTSPlayManager tts = new TTSPlayManager(app, "fr", recorder());
        assertEquals(State.BOUND, tts.getState());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(State.CONNECTED, tts.getState());
        tts.play("fr", "fr-m", "bonjour", true);
        tts.release();

        assertEquals("1/6010", code(commands.get(0)));
        assertEquals("fr", commands.get(0).getString("DATA_MESSAGE"));
        assertEquals("2/6012", code(commands.get(1)));
        assertTrue(commands.get(1).getString("DATA_MESSAGE").contains("\"text\":\"bonjour\""));
        assertEquals("1/6014", code(commands.get(2)));
        assertEquals(State.RELEASED, tts.getState());
    }

    @Test
    public void notificationModel_crossesAParcelWhole() {
        NotifcationMode mode = new NotifcationMode();
        mode.setTaskId("t1");
        mode.setNotiKey("k1");
        mode.setTitle("Ann");
        mode.setContent(new String[] {"hi", "call me"});
        mode.setPackageName("com.example.chat");
        Object back = throughParcel(mode);

        assertTrue(back instanceof NotifcationMode);
        NotifcationMode read = (NotifcationMode) back;
        assertEquals("t1", read.getTaskId());
        assertEquals("k1", read.getNotiKey());
        assertEquals("Ann", read.getTitle());
        assertEquals(List.of("hi", "call me"), List.of(read.getContent()));
        assertEquals("com.example.chat", read.getPackageName());

        com.transsion.livecaption.bean.NotificationMode captionMode = new com.transsion.livecaption.bean.NotificationMode();
        captionMode.mTaskId = "t2";
        captionMode.setmTitle("Bob");
        captionMode.setmContent(new String[] {"on my way"});
        back = throughParcel(captionMode);

        assertTrue(back instanceof com.transsion.livecaption.bean.NotificationMode);
        com.transsion.livecaption.bean.NotificationMode readCaption = (com.transsion.livecaption.bean.NotificationMode) back;
        assertEquals("t2", readCaption.mTaskId);
        assertEquals("Bob", readCaption.getmTitle());
        assertEquals(List.of("on my way"), List.of(readCaption.getmContent()));
    }

    /** Writes the model to a Parcel and reads back whatever the Parcel recreates. */
    private static Object throughParcel(Parcelable model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        parcel.setDataPosition(0);
        Object back = parcel.readParcelable(model.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }

    private static SmartAnswerBean bean(String caller) {
        return new SmartAnswerBean(caller, "me", "bot", "", "", "", "", "", "en", "", "", 30, "");
    }

    private Callback recorder() {
        return new Callback() {
            @Override public void onEvent(int eventId, String msg) { heard.add("event " + eventId); }
            @Override public void onError(int code, String msg) { heard.add("error " + code); }
            @Override public void onData(Bundle data) { }
        };
    }
}
