package com.torbedex.identifynum.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContextHolder;
import unnamed.MarkRequest;
import unnamed.Query;

/** The client SDK as the call log uses it: per-number LiveData through the provider's binder. */
@RunWith(RobolectricTestRunner.class)
public class MyBundleManagerTest {
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void queryShowsServerName_markIsShownAtOnceAndReachesServer() throws Exception {
        server = AegisTestServer.start();
        server.put("10010", new IdentifyNumServer.Entry("China Unicom", "", "7"));
        Context context = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(context);

        LiveData<IdentifyNumResult> result =
                MyBundleManager.INSTANCE.query(new Query("10010", Scene.CallLogList.ordinal(), 0, 0L, 0L));
        result.observeForever(r -> { });
        IdentifyNumResult named = AegisTestServer.waitFor(() -> {
            IdentifyNumResult r = result.getValue();
            return r != null && "China Unicom".equals(r.getName()) ? r : null;
        });
        assertEquals("10010", named.getNum());

        MyBundleManager.INSTANCE.mark(new MarkRequest("10010", "2", "", 1));
        IdentifyNumResult marked = AegisTestServer.waitFor(() -> {
            IdentifyNumResult r = result.getValue();
            return r != null && "2".equals(r.getMarker()) ? r : null;
        });
        assertEquals("SELF_MARKER", marked.getType());
        Map<Integer, String> sent = AegisTestServer.waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0));
        assertEquals("2", sent.get(3));
    }
}
