package com.torbedex.identifynum.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.provider.MyContentProvider;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContextHolder;
import unnamed.HashUtil;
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
        Context context = ApplicationProvider.getApplicationContext();
        Signature cert = new Signature("3082010a0282010100c0ffee");
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {cert};
        server = new IdentifyNumServer(context.getPackageName(), HashUtil.md5(cert.toByteArray()));
        server.put("10010", new IdentifyNumServer.Entry("China Unicom", "", "7"));
        // The engine keeps its channel for the whole process: an earlier test's address is reused.
        String url = System.getProperty("aegis.server.url");
        System.setProperty("aegis.server.url",
                "http://localhost:" + server.start(url == null ? 0 : Uri.parse(url).getPort()));
        Robolectric.setupContentProvider(MyContentProvider.class, "com.torbedex.identifynum.provider.MyContentProvider");
        AppContextHolder.setContext(context);

        LiveData<IdentifyNumResult> result =
                MyBundleManager.INSTANCE.query(new Query("10010", Scene.CallLogList.ordinal(), 0, 0L, 0L));
        result.observeForever(r -> { });
        IdentifyNumResult named = waitFor(() -> {
            IdentifyNumResult r = result.getValue();
            return r != null && "China Unicom".equals(r.getName()) ? r : null;
        });
        assertEquals("10010", named.getNum());

        MyBundleManager.INSTANCE.mark(new MarkRequest("10010", "2", "", 1));
        IdentifyNumResult marked = waitFor(() -> {
            IdentifyNumResult r = result.getValue();
            return r != null && "2".equals(r.getMarker()) ? r : null;
        });
        assertEquals("SELF_MARKER", marked.getType());
        Map<Integer, String> sent = waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0));
        assertEquals("2", sent.get(3));
    }

    /** Runs the main looper while waiting, where LiveData's posted values land. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            TimeUnit.MILLISECONDS.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }
}
