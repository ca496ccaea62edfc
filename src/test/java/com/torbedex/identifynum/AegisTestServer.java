package com.torbedex.identifynum;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.provider.MyContentProvider;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

import unnamed.HashUtil;

/** Test helper: the stand-in identification server on this machine, and the provider the app reaches it by. */
public final class AegisTestServer {
    private AegisTestServer() {
    }

    /** Signs the app, starts the server and sets up the provider. The engine keeps its channel for the
     *  whole process, so an earlier test's port is reused. */
    public static IdentifyNumServer start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Signature cert = new Signature("3082010a0282010100c0ffee");
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {cert};
        IdentifyNumServer server = new IdentifyNumServer(context.getPackageName(), HashUtil.md5(cert.toByteArray()));
        String url = System.getProperty("aegis.server.url");
        System.setProperty("aegis.server.url",
                "http://localhost:" + server.start(url == null ? 0 : Uri.parse(url).getPort()));
        Robolectric.setupContentProvider(MyContentProvider.class, "com.torbedex.identifynum.provider.MyContentProvider");
        return server;
    }

    /** Runs the main looper while waiting up to 10 s for a value. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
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
