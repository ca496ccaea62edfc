package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.chuanglan.fy.servicegateway.IdentifyNumServer;
import com.torbedex.identifynum.Aegis;
import com.torbedex.identifynum.AegisTestServer;
import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;
import com.torbedex.identifynum.util.CommonParamsGenerator;
import com.torbedex.identifynum.workers.SyncMarisaFileInfoTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The Application's start-up sync of the offline caller-ID dictionary, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateManagerTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private IdentifyNumServer server;

    @After
    public void stopServer() {
        System.clearProperty("aegis.marisa.dir");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void syncStoresTheServedDictionaryAndANumberIsLookedUpInIt() throws Exception {
        // The engine is one per process: start it afresh on this test's files.
        ReflectionHelpers.setStaticField(Aegis.class, "initialized", false);
        server = AegisTestServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(context);
        String country = CommonParamsGenerator.Companion.getInstance().getCountryIso();
        File dictionary = new File(served.newFolder(country), "offline.mdict");
        Files.write(dictionary.toPath(), "0800111222\t{\"data\":{\"name\":\"City Water\"}}\n".getBytes(StandardCharsets.UTF_8));
        File dropped = new File(dictionary.getParentFile(), "dropped.mdict");
        Files.write(dropped.toPath(), "0800333444\t{}\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("aegis.marisa.dir", served.getRoot().getPath());
        // On Wi-Fi, where the default preference lets it run.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // The Application runs it on its start thread, off the main one.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> new AutoUpdateManager(context).doWork()).get());
        File stored = new File(SyncMarisaFileInfoTask.Companion.getDownloadDir(context, country), "offline.mdict");
        assertArrayEquals(Files.readAllBytes(dictionary.toPath()), Files.readAllBytes(stored.toPath()));

        // The lookup reads the files that the store lists.
        LiveData<IdentifyNumResult> result =
                MyBundleManager.INSTANCE.query(new Query("0800111222", Scene.CallLogList.ordinal(), 0, 0L, 0L));
        result.observeForever(r -> { });
        AegisTestServer.waitFor(() -> result.getValue() != null && "City Water".equals(result.getValue().getName()) ? 1 : null);

        // A file the server no longer lists goes on the next sync, though nothing new came.
        Files.delete(dropped.toPath());
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> new AutoUpdateManager(context).doWork()).get());
        assertFalse(new File(SyncMarisaFileInfoTask.Companion.getDownloadDir(context, country), "dropped.mdict").exists());
    }
}
