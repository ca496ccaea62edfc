/*
 * Serves as the base Application that runs Dialer startup across several threads and two process
 * kinds. onCreate publishes static instances, sends one message to a shared HandlerThread whose
 * handler runs initDeferred, and hands license, analytics, telephony and voice-data setup to an
 * executor task. In the process named "com.torbedex.aegis" it stops after Aegis and
 * super.onCreate, so contactsApp and appContext stay unset there. The component and the USSD
 * database helper are created lazily, each once per instance. State shared across these threads
 * lives in static fields such as dialerInstance, appContext, workHandler and licenseValid.
 */
package com.android.dialer.binary.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.contacts.ContactsApplication;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.torvavo.utils.InCallUiFeatureOptions;
import com.syteno.baselib.base.BaseApp;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.torsario.base.BaseApplication;
import com.trans.phone.extuitls.util.ExtUtils;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.common.SMCPublicApiHelper;
import com.transsion.kolun.oxygenbus.common.KolunOxygenBusRegister;
import com.transsion.transsion_gdpr.GdprDialogConfig;
import com.torbedex.identifynum.Aegis;

import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.AppInfo;
import unnamed.AppInitializer;
import unnamed.ContactsAnalytics;
import unnamed.AthenaEventManager;
import unnamed.AthenaLogger;
import unnamed.AutoUpdateManager;
import unnamed.CallModuleImpl;
import unnamed.ComponentProvider;
import unnamed.DebugFlags;
import unnamed.DialerGdprChecker;
import unnamed.InCallAudioHelper;
import unnamed.FocusTimer;
import unnamed.HandLicenser;
import unnamed.LicenseFileReader;
import unnamed.SwitchableLogger;
import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.NotificationChannelManager;
import unnamed.PreferenceHelper;
import unnamed.PrivacyDialogCallback;
import unnamed.RemoteConfigUtil;
import unnamed.StartupInitializer;
import unnamed.TelephonyInit;
import unnamed.TpmsDelegator;
import unnamed.TranssionPlatform;
import unnamed.UssdDatabaseHelper;

/** This class is the Application class for Dialer. */
public abstract class DialerApplication extends BaseApplication implements ComponentProvider {

  public final String logTag = "DialerApplication";
  public static DialerApplication dialerInstance;
  public static Context appContext;
  public static volatile boolean initFinished = false;
  public static final HandlerThread createHandlerThread = new HandlerThread("applicationCreateHT");
  public static Handler workHandler;

  public DialerApplication() {
    // The thread is shared by every instance; only the first one starts it.
    if (createHandlerThread.getState() == Thread.State.NEW) {
      createHandlerThread.start();
    }
    // HandlerThread.getLooper waits for the looper of the thread started above, so the handler can
    // be built right away.
    getWorkHandler();
  }

  /**
   * Returns a context backed by device-protected storage, whether or not appContext already is
   * one. appContext is only assigned near the end of onCreate, outside the aegis process.
   */
  public static Context getProtectedContext() {
    return ContextCompat.isDeviceProtectedStorage(appContext)
        ? appContext
        : ContextCompat.createDeviceProtectedStorageContext(appContext);
  }

  public ContactsApplication contactsApp;


  /**
   * Stays false until checkLicense runs, which only happens from the executor task in onCreate
   * under two conditions.
   */
  public static boolean licenseValid;

  public static boolean isLicensed() {
    return licenseValid;
  }

  public static void runLicenseCheck(final DialerApplication dialerApplication) {
    dialerApplication.checkLicense();
  }

  public static void runDeferredInit(final DialerApplication dialerApplication) {
    dialerApplication.initDeferred();
  }

  public static boolean enabled = false;
  public boolean agreed = false;

  /** Creates and returns the application component. */
  @NonNull
  public abstract Object createComponent();

  // volatile for double-checked locking in getComponent()
  public volatile Object componentCache;

  @NonNull
  @Override
  public final Object getComponent() {
    // The first caller builds the component under this instance's lock, and later callers read the
    // cached value without locking, so createComponent runs at most once per instance.
    if (componentCache == null) {
      synchronized (this) {
        if (componentCache == null) {
          componentCache = createComponent();
        }
      }
    }
    return componentCache;
  }

  public UssdDatabaseHelper ussdDatabaseHelper;

  @Override
  public synchronized UssdDatabaseHelper getUssdDatabaseHelper(Context context) {
    if (ussdDatabaseHelper == null) {
      // Built from the application context, not the caller's, so the helper does not hold on to a
      // shorter-lived context.
      ussdDatabaseHelper = new UssdDatabaseHelper(context.getApplicationContext(), "ussd.db", 1);
    }
    return ussdDatabaseHelper;
  }

  public final void checkLicense() {
    String license = LicenseFileReader.read(getApplicationContext(), "hand_license.lic");
    // A missing license is only logged; null still goes to initLicense, and its result decides
    // licenseValid.
    if (license == null) {
      AppLogger.error(logTag, "Check license is null");
    }
    int result = HandLicenser.initLicense(license);
    // Only a result of 0 counts as valid, and any other code is logged.
    if (result == 0) {
      licenseValid = true;
    } else {
      licenseValid = false;
      AppLogger.error(logTag, "Check license result: " + result);
    }
  }

  public final Handler getWorkHandler() {
    try {
      if (workHandler == null) {
        // The handler is static and created only once, so it captures the first DialerApplication
        // instance. Every message it handles runs initDeferred on the "applicationCreateHT"
        // thread, whatever the message holds.
        workHandler = new Handler(createHandlerThread.getLooper()) {
          @Override
          public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            runDeferredInit(DialerApplication.this);
          }
        };
      }
      return workHandler;
    } catch (Exception e) {
      // If the looper is not available, building the Handler fails, so null is returned and
      // callers must check for it.
      SwitchableLogger.error(logTag, "maybe sub thread looper not ready");
    }
    return null;
  }

  public final void initContactsApp() {
    contactsApp = new ContactsApplication(this);
    contactsApp.onCreate();
  }

  @Override
  public void onCreate() {
    AppLogger.error(logTag, "onCreate-start");
    SwitchableLogger.disableLogging();
    dialerInstance = this;
    // An existing holder context is kept, and only an empty one is filled.
    if (AppContextHolder.context == null) {
      AppContextHolder.context = this;
    }
    // Notification channels are only set up outside the aegis process, and a failure here is
    // logged so startup goes on.
    if (!"com.torbedex.aegis".equals(Application.getProcessName())) {
      try {
        NotificationChannelManager.initChannels(dialerInstance, false);
      } catch (Exception e) {
        AppLogger.error(logTag, "Notification-init" + e);
      }
    }
    // Must be assigned before the message below, because initDeferred on the work thread reads
    // BaseApplication.instance.
    BaseApplication.instance = this;
    BaseApplication.initMMKV();
    KolunOxygenBusRegister.initClient(this);
    StartupInitializer.init();
    Handler workHandler = getWorkHandler();
    if (workHandler != null) {
      // From here initDeferred runs on the work thread at the same time as the rest of onCreate.
      workHandler.sendEmptyMessage(0);
    }
    AutoAnswerManager.getInstance().setContext(this);
    // The task runs in both process kinds, at the same time as the rest of onCreate.
    ThreadUtils.getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        long startingTime = System.currentTimeMillis();
        // The loop waits while initFinished is false, for at most about 300 ms. For example, it
        // checks at 0, 100 and 200 ms, then breaks once 300 ms have passed. An interrupt is
        // rethrown as a RuntimeException on the executor thread.
        while (!initFinished) {
          long offset = System.currentTimeMillis() - startingTime;
          if (offset >= 300) {
            break;
          }
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            throw new RuntimeException(e);
          }
        }
        //init license result
        if (InCallUiFeatureOptions.gestureAnswerSupported) {
          try {
            // The license check runs only when gesture answering is supported and
            // AppInfo.isNotLiteOsBuild is false. Its exceptions are logged, so the analytics setup
            // below still runs.
            if (!AppInfo.isNotLiteOsBuild) {
              runLicenseCheck(DialerApplication.this);
            }
          } catch (Exception e) {
            AppLogger.error("ST init checkLicense", "Exception: " + e);
          }
        }
        // Two trackers are set up, one with AthenaLogger.appId and one with
        // ContactsAnalytics.trackerId, and only the last flag differs between them.
        AthenaEventManager.init(DialerApplication.this, "channel", AthenaLogger.appId, false, true);
        AthenaEventManager.init(DialerApplication.this, "channel", ContactsAnalytics.trackerId, false, false);
        AthenaEventManager.setLogEnabled(AthenaLogger.logEnabled);
        AthenaEventManager.setDebugMode(false);
        AthenaLogger.startLogThread();
        AthenaLogger.debugMode = true;
        TelephonyInit.init(DialerApplication.this);
        new AutoUpdateManager(DialerApplication.this).doWork();
        AutoAnswerManager.getInstance().loadVoiceData();
        AutoAnswerManager.getInstance().loadGoogleVoiceData();
      }
    });
    // The early return skips contactsApp, ExtUtils, appContext and AppInitializer, so none of them
    // are set up in this process.
    if ("com.torbedex.aegis".equals(Application.getProcessName())) {
      Aegis.INSTANCE.init(this, "");
      super.onCreate();
      return;
    }
    initContactsApp();
    SMCPublicApiHelper.getInstance().init(new CallModuleImpl());
    ExtUtils.init(this);
    super.onCreate();
    AppLogger.error(logTag, "ostype :  " + TranssionPlatform.getOsType() + "    platform :  " + TranssionPlatform.getOsVariant()
        + " version:V6.6.1.018");
    // appContext is only assigned here, after super.onCreate.
    appContext = dialerInstance.getApplicationContext();
    AppInitializer.init(appContext, dialerInstance);
    BaseApp.Companion.setInstance(this);
    AppLogger.error(logTag, "onCreate-end");
  }

  @Override
  public void onTerminate() {
    SwitchableLogger.debug(logTag, "onTerminate");
    super.onTerminate();
    // contactsApp is null in the aegis process, which returns before initContactsApp.
    if (contactsApp != null) {
      contactsApp.onTerminate();
    }
  }

  public void setAgreed(boolean agreed) {
    this.agreed = agreed;
  }

  /**
   * Runs on the "applicationCreateHT" thread when the work handler gets the message sent in
   * onCreate.
   */
  public final void initDeferred() {

    PreferenceHelper.getInstance();
    // Only a stored value of exactly 1 turns the flag on, and a missing setting reads as 0.
    FocusTimer.state.userExperience = Settings.System.getInt(BaseApplication.instance.getContentResolver(), "user_experience", 0) == 1;
    FocusTimer.state.agreedPrivacy = PreferenceHelper.getInstance().getBoolean("agreed_privacy", false);
    UnencryptedSPUtils.getInstance();
    PrivacyDialogCallback callback = new DialerGdprChecker.Callback();
    callback.setNetworkLink();
    GdprDialogConfig.setCallback(callback);
    DebugFlags.repairMode = Settings.Global.getInt(getContentResolver(), "os_reboot_to_repair_mode", 0) == 1;
    AthenaEventManager.setEnable(true);
    TpmsDelegator.init(this);
    // Builds where isNotLiteOsBuild is true query every config key and may reload USSD data; other
    // builds query only the WhatsApp key array.
    if (AppInfo.isNotLiteOsBuild) {
      RemoteConfigUtil.queryRemoteConfig(dialerInstance, RemoteConfigUtil.ALL_CONFIG_KEYS);
      // A new remote USSD version (or the first start) reloads the USSD code table.
      if (RemoteConfigUtil.updateUssdVersion()) {
        getUssdDatabaseHelper(this).notifyPresenter();
      }
    } else {
      RemoteConfigUtil.queryRemoteConfig(dialerInstance, RemoteConfigUtil.WHATS_APP_KEY_ARRAY);
    }
    // call summary auto enabled when language supported first time
    MmkvStore mmkvStore = MmkvStore.getInstance();
    int callSummaryInit = mmkvStore.getInt("TranCallSummaryFirstInit", 0);
    if (callSummaryInit == 0) {//do not do again
      // The marker is written before the locale check, so an unsupported language on first start
      // is never checked again. For example, a first start with a supported language turns on AI
      // call summary, and later language changes do not trigger this again.
      mmkvStore.putInt("TranCallSummaryFirstInit", 1);
      Locale locale = Locale.getDefault();
      if (InCallAudioHelper.supportedLanguages.contains(locale.getLanguage())) {
        AppInfo.setAiSummaryCall(dialerInstance.getApplicationContext(), true);
      }
    }
  }

}
