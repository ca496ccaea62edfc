package com.torbedex.identifynum.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BundleCallback;
import unnamed.BundleInterface;
import unnamed.HashUtil;

/** The caller-ID provider against the stand-in identification server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MyContentProviderTest {
    private static final String AUTHORITY = "com.torbedex.identifynum.provider.MyContentProvider";
    private static final Uri SEARCH = Uri.parse("content://" + AUTHORITY + "/search");
    private final ExecutorService binderThread = Executors.newSingleThreadExecutor();
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        binderThread.shutdownNow();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void lookupShowsServerTag_markComesFirst_reportReachesServer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Signature cert = new Signature("3082010a0282010100c0ffee");
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {cert};
        server = new IdentifyNumServer(context.getPackageName(), HashUtil.md5(cert.toByteArray()));
        server.put("10086", new IdentifyNumServer.Entry("China Mobile", "", "7"));
        System.setProperty("aegis.server.url", "http://localhost:" + server.start());
        Robolectric.setupContentProvider(MyContentProvider.class, AUTHORITY);
        ContentResolver resolver = context.getContentResolver();

        // Lookup: the first one asks the server, a later one answers from the store.
        String name = waitFor(() -> onBinderThread(() -> {
            try (Cursor c = resolver.query(SEARCH, null, "num", new String[] {"10086", "1", "30", "0"}, null)) {
                return c != null && c.moveToFirst() ? c.getString(1) : null;
            }
        }));
        assertEquals("China Mobile", name);

        // Mark: the own mark is what the next lookup returns, before the cloud's row.
        Bundle mark = new Bundle();
        mark.putString("num", "100 86");
        mark.putString("marker", "2");
        mark.putString("markerName", "Scam");
        mark.putInt("operType", 1);
        onBinderThread(() -> resolver.call(SEARCH, "mark", null, mark));
        BundleInterface binder = BundleInterface.Stub.asInterface(
                resolver.call(SEARCH, "IBundleInterface", null, null).getBinder("binder"));
        BlockingQueue<Bundle> results = new LinkedBlockingQueue<>();
        Bundle query = new Bundle();
        query.putString("num", "10086");
        binder.fetchBundle(query, new BundleCallback.Stub() {
            @Override
            public void onCallback(Bundle bundle) {
                results.add(bundle);
            }
        });
        Bundle marked = waitFor(() -> {
            Bundle b = results.poll();
            return b != null && "SELF_MARKER".equals(b.getString("type")) ? b : null;
        });
        assertEquals("Scam", marked.getString("markerName"));
        assertEquals("2", waitFor(() -> server.marks().isEmpty() ? null : server.marks().get(0)).get(3));

        // Report: reaches the server with the number's known name.
        Bundle report = new Bundle();
        report.putString("num", "10086");
        report.putInt("reportType", 3);
        report.putString("detail", "calls at night");
        onBinderThread(() -> resolver.call(SEARCH, "reportNum", null, report));
        Map<Integer, String> received = waitFor(() -> server.reports().isEmpty() ? null : server.reports().get(0));
        assertEquals("10086", received.get(2));
        assertEquals("3", received.get(3));
        assertEquals("China Mobile", received.get(4));
        assertEquals("calls at night", received.get(5));
    }

    /** The provider runs in its own process, so its calls come on a binder thread, not the main one. */
    private <T> T onBinderThread(Callable<T> call) {
        try {
            return binderThread.submit(call).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            TimeUnit.MILLISECONDS.sleep(100);
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }
}
