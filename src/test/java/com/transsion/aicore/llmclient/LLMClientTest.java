package com.transsion.aicore.llmclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI core LLM client: absent service reads as not available; a bound one runs queries. */
@RunWith(RobolectricTestRunner.class)
public class LLMClientTest {
    private static final String ACTION = "com.transsion.aicore.llm.action.local.service";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<ResponseData> answers = new ArrayList<>();
    private final ResponseCallback callback = answers::add;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /** Stands for the AI core app's service: answers each query at once through the callback. */
    private class FakeService extends IAICoreLLMService.Stub {
        private IResponseCallback cb;

        private String answer(String call, String content) throws android.os.RemoteException {
            calls.add(call);
            cb.onResult(new ResponseData(1, "summary", "sum of " + content, "t1", 0, true, false, 0, "", "en", 100));
            return "t1";
        }

        @Override public boolean initModel(int serviceType, IResponseCallback c) { calls.add("initModel"); cb = c; return true; }
        @Override public boolean initBaseModel(int s, int tag, int p, IResponseCallback c) { calls.add("initBaseModel"); cb = c; return true; }
        @Override public String pushQueryAsync(String content, int sceneType, String l) throws android.os.RemoteException { return answer("pushQueryAsync", content); }
        @Override public String sendData(int tag, int p, String content, int sceneType, String l) throws android.os.RemoteException { return answer("sendData", content); }
        @Override public String pushQueryStream(String c, int s, int st, String l) { return ""; }
        @Override public String sendDataByStream(int t, int p, String c, int s, int st, String l) { return ""; }
        @Override public void cancelTask(String taskId) { }
        @Override public void cancelGenerate(int tag, String taskId) { }
        @Override public void destroyModel() { calls.add("destroyModel"); }
        @Override public void destroyLLM(int tag) { calls.add("destroyLLM"); }
        @Override public boolean destroyLLMService() { return true; }
        @Override public LanguageList getSupportLanguage() { return null; }
    }

    private void installService(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.transsion.aicore.llm";
        info.setLongVersionCode(versionCode);
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.transsion.aicore.llm", "com.transsion.aicore.llm.AICoreLLMService"), new FakeService());
    }

    @Test
    public void serviceAbsent_initFails_queryReportsDisconnect() {
        shadowOf(app).declareActionUnbindable(ACTION);
        LLMClient client = new LLMClient(0);

        assertFalse(client.initLLM(app, 1000, 100, callback));
        assertEquals("", client.pushQuery("call text", 1, "en", 1000));
        assertEquals(1, answers.size());
        assertEquals(-2, answers.get(0).getErrorCode());
        assertEquals("LLMService disconnect", answers.get(0).getErrorMessage());
    }

    @Test
    public void boundService_runsQuery_versionPicksTheCallSet() {
        installService(20105);
        LLMClient tagged = new LLMClient(3);
        assertTrue(tagged.initLLM(app, 1000, 100, callback));
        assertEquals("t1", tagged.pushQuery("call text", 1, "en", 1000));
        assertEquals("sum of call text", answers.get(0).getContent());
        assertTrue(answers.get(0).getDone());
        tagged.destroyLLM(app);
        assertEquals(List.of("initBaseModel", "sendData", "destroyLLM"), calls);

        // A service older than version 201 only knows the first call set.
        calls.clear();
        installService(19999);
        LLMClient old = new LLMClient(3);
        assertTrue(old.initLLM(app, 1000, 100, callback));
        old.pushQuery("more", 1, "en", 1000);
        assertEquals(List.of("initModel", "pushQueryAsync"), calls);
    }
}
