/*
 * A bound service that plays one audio file at a time and reports its state, progress and errors
 * to listeners the caller registers. Playback commands are posted as message codes 3 to 6 to a
 * worker HandlerThread, where StateHandler runs the matching start, pause, resume or stop method.
 * The PlaybackEngine calls back into onStateChanged, which starts or stops a 100 ms progress timer
 * on the main thread and gives up audio focus when playback ends. Broadcast receivers, a
 * media-button receiver and a FileObserver on the current file can each stop or toggle playback.
 * onCreate must run before any command, because it builds the engine, the audio manager and the
 * handlers the other methods use.
 */
package com.android.contacts.quickcontact.callrecord;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.android.contacts.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ContactsLogger;
import com.syteno.baselib.utils.ToastUtil;

public class SoundRecorderService extends Service implements PlaybackEngine.PlaybackStateListener,
        MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Read once when the class loads, so changing the log level later has no effect on an instance
     * that is already running.
     */
    public static final boolean DEBUG = ContactsLogger.isLoggable("record", 3);
    /**
     * Listeners are set by the client through the setters and are all cleared in onDestroy.
     * Several methods call errorListener without a null check, so a client should set it before
     * issuing commands.
     */
    public ErrorListener errorListener = null;
    public StateListener stateListener = null;
    public StorageStateListener storageListener = null;
    public AudioManager audioManager = null;
    public PlaybackEngine playbackEngine = null;
    public MediaScannerConnection mediaScanner = null;
    public Uri fileUri = null;
    public String currentFilePath = null;
    public String filePathToScan = null;
    /**
     * Starts at 1, the same value as STATE_IDLE. onStateChanged overwrites it with whatever code
     * the playback engine reports, and elsewhere codes 4 and 5 are treated as the states in which
     * the engine has a playback position.
     */
    public int state = 1;
    public BroadcastReceiver mountReceiver = null;
    public BroadcastReceiver shutdownReceiver = null;
    public BroadcastReceiver phoneStateReceiver = null;
    public BroadcastReceiver superPowerReceiver = null;
    /**
     * Replaced on every setCurrentFilePath call, so only the file currently being played is ever
     * watched.
     */
    public RecordingFileObserver fileObserver = null;
    public Handler fileObserverHandler = null;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
    public boolean hasAudioFocus = false;
    public File recordingFile = null;
    public File tempFile = null;
    public String lastCommand = null;
    public String lastAction = null;
    public Context context = null;
    public boolean powerOn = false;
    
    /**
     * These are instance fields assigned in the constructor rather than static constants, so they
     * can only be read through an instance.
     */
    public final int STATE_IDLE;
    public final int STATE_RECORDING;
    public final int STATE_PAUSED;
    public StateHandler threadHandler = null;
    public Handler toastHandler = null;
    public ComponentName mediaButtonComponent = null;
    public LocalBinder binder = null;
    public PlaybackProgressListener progressListener = null;
    /**
     * Reset to 0 on every engine state change and not read anywhere in this class.
     */
    public long lastStateChangeTime = 0L;
    public Handler mainHandler = new Handler();
    /**
     * Self-reposting progress poller that runs on the main looper. Each run stops playback if the
     * file has vanished while in state 4, pushes the position to the progress listener, and
     * schedules itself again 100 ms later, which gives about ten onProgress calls per second. The
     * chain stops when removeCallbacks is called or when reading the position throws.
     */
    public final Runnable updateTimer = new Runnable() {
        public void run() {
            if (isDebug())
                ContactsLogger.logInfo("SoundRecorderService", "[mUpdateTimer] [run]");
            
            // Catches a file that was deleted while it was being played. The stop is queued to the
            // worker thread instead of being run here on the main thread.
            if (state == 4 && !new File(currentFilePath).exists()){
                stopPlaybackAsync();
            }
            // The listener is fetched again inside the try block rather than kept in a local, so a
            // listener that is replaced between ticks is used from the next tick on.
            if (null != getProgressListenerOf(SoundRecorderService.this)) {
                long time;
                try{
                    time = getCurrentProgress();
                    getProgressListenerOf(SoundRecorderService.this).onProgress(time);
                    if (isDebug())
                        ContactsLogger.logInfo("SoundRecorderService", "[mUpdateTimer] [run] time = " + time);
                } catch (IllegalStateException e){
                    if (isDebug())
                        ContactsLogger.logInfo("SoundRecorderService", "[mUpdateTimer] [run] Exception: " + e);
                    // Returning here skips the postDelayed below, so an engine that is in an
                    // illegal state ends the timer chain until onStateChanged posts it again.
                    return;
                }
            }
            getMainHandler(SoundRecorderService.this).postDelayed(getUpdateTimer(SoundRecorderService.this), 100);
        }
    };
    /**
     * Holds -1 until the first mount broadcast arrives. It becomes 1 on mount and 0 on unmount;
     * the unmount branch ignores the event when the value is already 0.
     */
    public int mediaStatus = -1;
    /**
     * Created in onCreate and re-created by sendThreadMessage if it is still null. All
     * StateHandler work runs on this thread.
     */
    public HandlerThread handlerThread = null;

    /**
     * Fixes the three local state codes at 1, 2 and 3. Codes 4 and above only arrive from the
     * engine.
     */
    public SoundRecorderService() {
        STATE_IDLE = 1;
        STATE_RECORDING = 2;
        STATE_PAUSED = 3;
    }
    
    public static boolean isDebug() {
        return DEBUG;
    }
    
    public static int stateOf(SoundRecorderService receiver) {
        return receiver.state;
    }
    
    /**
     * Static accessors like this one let the anonymous receivers and runnables reach instance
     * members through an explicit service reference.
     */
    public static void dispatchBroadcast(SoundRecorderService service, Context context, Intent intent) {
        service.handleBroadcast(context, intent);
    }
    
    public static Handler getFileObserverHandler(SoundRecorderService service) {
        return service.fileObserverHandler;
    }
    
    public static String getFilePathOf(SoundRecorderService service) {
        return service.currentFilePath;
    }
    
    public static PlaybackProgressListener getProgressListenerOf(SoundRecorderService service) {
        return service.progressListener;
    }
    
    public static Runnable getUpdateTimer(SoundRecorderService service) {
        return service.updateTimer;
    }
    
    public static Handler getMainHandler(SoundRecorderService service) {
        return service.mainHandler;
    }
    
    /**
     * Returns the value it just stored so callers can use the assignment inline. The audio focus
     * listener uses it to keep the flag in line with what the system reports.
     */
    public static boolean setHasAudioFocus(SoundRecorderService service, boolean audioFocus) {
        service.hasAudioFocus = audioFocus;
        return service.hasAudioFocus;
    }

    /**
     * Shared handler for the mount and music-command broadcasts. An unmount stops playback only
     * once per mount cycle and reports an error if the removed volume holds the current file. A
     * mount tells the storage listener. A "pause" command cancels notification 1 in states 2 and
     * 3, or stops playback in state 4.
     */
    public final void handleBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        if (DEBUG) {
            ContactsLogger.logInfo("SoundRecorderService", "[receiveBroadcast] action = " + action + ", command = " + command);
        }
        if (Intent.ACTION_MEDIA_EJECT.equals(action) 
                || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                || Intent.ACTION_MEDIA_REMOVED.equals(action)
                || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
            // Unmount events are acted on only when mediaStatus holds a value other than 0.
            // Because this branch then sets it to 0, a second unmount broadcast in a row returns
            // here.
            if( mediaStatus == 0)
                return;

            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[receiveBroadcast] path = " + intent.getData().getPath());

            // Unmounts of paths containing "usbotg" are ignored completely and do not change
            // mediaStatus, so a later unmount of another volume is still handled.
            if( intent.getData().getPath().contains("usbotg"))
                return;
            
            // Set before any further work, so an unmount broadcast that repeats while this one is
            // being handled returns at the check above.
            mediaStatus = 0;
            // if card is being unmounted, use it as an indication that play can't continue
            // any more. Stop any playback, and let the user know.
            NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);
            // Notification id 1 is also cancelled by the music-command and power receivers, so all
            // three clear the same notification.
            nm.cancel(1);
            // The earlier state is saved before setState overwrites it, because the choice of
            // error code below depends on it. For example, previous state 2 gives error 1, and
            // previous state 4 gives error 14.
            int preState = state;
            setState(STATE_IDLE);
            
            // don't do anything if the unmounted card isn't the one
            // we're playing from
            if (isCurrentFile(intent.getData())) {
                // This line is reached only when the unmounted URI path is a prefix of
                // currentFilePath (see isCurrentFile); on other volumes the service still goes
                // idle but reports no error.
                if (preState == 2 || preState == 3) {
                    errorListener.onError(1);
                    setState(STATE_IDLE);
                } else {
                    errorListener.onError(14);
                }
            }
        } 
        /* Handle SD Card mounted */
        else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            // Moving back to 1 re-arms the unmount branch, which acts only when mediaStatus is not
            // 0.
            mediaStatus = 1;
            if (storageListener != null) {
                storageListener.onStorageState(3);
            }
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
            return;
        } else if ("com.android.music.musicservicecommand".equals(action)
                && "pause".equals(command)) {
            // In states 2 and 3 only the notification is cleared. Playback is stopped only in
            // state 4, and stopPlay runs on the calling thread here rather than on the worker.
            if (2 == state || 3 == state) {
                NotificationManager mNM = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNM.cancel(1);
            } else if (4 == state)
                stopPlay();
        } else if (Intent.ACTION_SHUTDOWN.equals(action)) {
            // shutdown is handled by shutdownReceiver
        } else if ("android.intent.action.ACTION_SHUTDOWN_IPO".equals(action)) {
            // nothing to do
        }
    }
    
    /**
     * Registers the mount, shutdown, phone-state and power receivers, then claims media buttons.
     * The null checks make the first three receivers one-time registrations; the power receiver is
     * created and registered each time this method runs. onCreate calls it once.
     */
    public final void registerReceivers() {
        if (null == mountReceiver) {
            mountReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    dispatchBroadcast(SoundRecorderService.this, context, intent);
                }
            };
            IntentFilter mountFilter = new IntentFilter();
            mountFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            mountFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            mountFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            mountFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
            mountFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            // Media mount broadcasts carry a file URI. An IntentFilter with no data scheme does
            // not match intents that carry data, so without this line none of the actions above
            // would be delivered.
            mountFilter.addDataScheme("file");
            registerReceiver(mountReceiver, mountFilter, Context.RECEIVER_EXPORTED);
        }
        // The phone-state receiver is set up inside this block, so it is registered only together
        // with the first registration of the shutdown receiver.
        if (null == shutdownReceiver) {
            shutdownReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())
                            || intent.getAction().equals("com.android.soundrecorder.STOP")) {
                        // Of all the actions in this filter, only shutdown and the STOP action do
                        // anything, and only in states 4 and 5. Configuration changes and music
                        // commands that arrive through this receiver are ignored.
                        if (state == 4 || state == 5) {
                            stopPlay();
                        }
                    }
                }
            };
            IntentFilter shutdownFilter = new IntentFilter();
            shutdownFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            shutdownFilter.addAction("com.android.music.musicservicecommand");
            shutdownFilter.addAction(Intent.ACTION_SHUTDOWN);
            shutdownFilter.addAction("android.intent.action.ACTION_SHUTDOWN_IPO");
            shutdownFilter.addAction("com.android.soundrecorder.STOP");
            registerReceiver(shutdownReceiver, shutdownFilter, Context.RECEIVER_EXPORTED);
            if (null == phoneStateReceiver) {
                phoneStateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(
                                Context.TELEPHONY_SERVICE);
                        // The call state is read from TelephonyManager rather than from the intent
                        // extras. This local shadows the service field, which is why the service
                        // state is read through stateOf.
                        int state = tm.getCallState();
                        // stop playback when a call comes in
                        if (TelephonyManager.CALL_STATE_RINGING == state) {
                            if (stateOf(SoundRecorderService.this) == 2
                                    || stateOf(SoundRecorderService.this) == 3) {
                                stopPlaybackAsync();
                            } else if (stateOf(SoundRecorderService.this) == 4) {
                            	stopPlaybackAsync();
                            }
                        }
                    }
                };
            }
            IntentFilter phoneStateFilter = new IntentFilter();
            phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            // The highest possible priority puts this receiver ahead of others in the ordered
            // delivery, so playback is stopped as early as possible when a call starts ringing.
            phoneStateFilter.setPriority(Integer.MAX_VALUE);
            registerReceiver(phoneStateReceiver, phoneStateFilter, Context.RECEIVER_EXPORTED);
        }
        superPowerReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null && intent.getAction().equals("ACTION_SUPER_POWER")) {
                    // If super power mode is off, just exit
                    if (!isPowerOn()) {
                        return;
                    }
                    ContactsLogger.logInfo("SoundRecorderService", "[registerBroadcastReceivcer] power is turn on");
                    if (state == 4) {
                        stopPlaybackAsync();
                    }
                    NotificationManager mNM = (NotificationManager) getApplicationContext().getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    mNM.cancel(1);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SUPER_POWER");
        registerReceiver(superPowerReceiver, filter, Context.RECEIVER_EXPORTED);
        // Media buttons are claimed after the receivers are registered. This uses audioManager, so
        // onCreate must have set it before calling registerReceivers.
        registerMediaButton();
    }
    
    /**
     * Points the static MediaButtonReceiver at this instance and registers its component with
     * AudioManager. The ComponentName is built once and reused so that unregisterMediaButton
     * releases the same component.
     */
    public void registerMediaButton() {
        MediaButtonReceiver.setService(this);
        if (mediaButtonComponent == null)
            mediaButtonComponent = new ComponentName(getPackageName(),
                    MediaButtonReceiver.class.getName());
        // Uses the component-based media button API of AudioManager, which routes
        // ACTION_MEDIA_BUTTON broadcasts to MediaButtonReceiver.
        audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);
    }
    
    /**
     * Asks for permanent music-stream focus only when the cached flag says it is not held, then
     * returns the flag. If focus is already held, no system call is made, and the listener clears
     * the flag on loss.
     */
    public final boolean requestAudioFocus() {
        if (!hasAudioFocus) {
            int r = audioManager.requestAudioFocus(
                    audioFocusListener, 
                    AudioManager.STREAM_MUSIC, 
                    AudioManager.AUDIOFOCUS_GAIN);
            if (r != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (DEBUG)
                    ContactsLogger.logInfo("SoundRecorderService", "[requestAudioFocus] request audio focus fail");
                hasAudioFocus = false;
            } else {
                if (DEBUG)
                    ContactsLogger.logInfo("SoundRecorderService", "[requestAudioFocus] request audio focus success");
                hasAudioFocus = true;
            }
        }
        // Callers treat false as "cannot play": startPlayback and resumePlayback then call
        // resetWithMessage(1).
        return hasAudioFocus;
    }
    
    public void seekTo(int msec) {
        if (DEBUG)
            ContactsLogger.logDebug("SoundRecorderService", "[seekTo] msec = " + msec);
        playbackEngine.seekTo(msec);
    }
    
    /**
     * Lazily (re)creates the worker thread and its StateHandler, then queues the command code.
     * Codes go to StateHandler: 3 start, 4 pause, 5 resume, 6 stop. Because messages are handled
     * one at a time in order, commands sent from any thread run one after another.
     */
    public final void sendThreadMessage(int what) {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[sendThreadHandlerMessage]  what = " + what);
        if (null == handlerThread) {
            handlerThread = new HandlerThread("SoundRecorderServiceHandler");
            handlerThread.start();
        }
        if (null == threadHandler) {
            threadHandler = new StateHandler(handlerThread.getLooper());
        }
        if (null != handlerThread) {
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[sendThreadHandlerMessage] thread  = " + handlerThread);
            threadHandler.removeCallbacks(handlerThread);
        }
        if (null != threadHandler) {
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[sendThreadHandlerMessage] handler = " + threadHandler);
            // sendEmptyMessage returns at once; the result of the command reaches the caller only
            // through the state and error listeners.
            threadHandler.sendEmptyMessage(what);
        }
    }
    
    /**
     * Watches the current file for deletion, moves and attribute changes. FileObserver delivers
     * events on its own background thread, so the event is passed on as message 0 to a main-looper
     * handler.
     */
    public class RecordingFileObserver extends FileObserver {
        /**
         * Makes sure each observer sends at most one message, however many matching events arrive.
         * Every new path gets a new observer, so the flag starts again at false.
         */
        public boolean hasSentMessage = false;

        public RecordingFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            if (DEBUG)
                ContactsLogger.logDebug("SoundRecorderService", 
                        "[RecordingFileObserver] [onEvent] event = " + event + "mHasSendMessage = "
                        + hasSentMessage);
            // Only the three events in the watch mask trigger the message; any other event code is
            // only logged.
            if (!hasSentMessage && (FileObserver.DELETE_SELF == event
                    || FileObserver.ATTRIB == event || FileObserver.MOVE_SELF == event)) {
                getFileObserverHandler(SoundRecorderService.this).sendEmptyMessage(0);
                hasSentMessage = true;
            }
        }
    }
    
    /**
     * Sets the file that the next playback uses and moves file watching to it. The old observer is
     * stopped and its pending message 0 is removed first, so an event from the previous file
     * cannot arrive after the switch. A null path leaves no observer running.
     */
    public final void setCurrentFilePath(String path) {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[setCurrentFilePath] path " + path);
        currentFilePath = path;
        if (null != fileObserver) {
            fileObserver.stopWatching();
            fileObserver = null;
            fileObserverHandler.removeMessages(0);
        }
        if (null != currentFilePath) {
            fileObserver = new RecordingFileObserver(currentFilePath, FileObserver.ATTRIB
                    | FileObserver.DELETE_SELF | FileObserver.MOVE_SELF);
            // The handler is created once on the main looper and then reused for every later
            // observer.
            if (null == fileObserverHandler) {
                fileObserverHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (isDebug())
                            ContactsLogger.logInfo("SoundRecorderService", "[setCurrentFilePath] [handleMessage] reset()");
                    }
                };
            }
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[setCurrentFilePath] start watching file.");
            fileObserver.startWatching();
        }
    }
    
    /**
     * Writes the state without telling stateListener, unlike setState below.
     */
    public void setStateCode(final int stateCode) {
        state = stateCode;
    }
    
    public void setErrorListener(ErrorListener l) {
        errorListener = l;
    }
    
    public void setStorageListener(StorageStateListener l) {
        storageListener = l;
    }
    
    /**
     * The single path through which state changes reach stateListener. It is called from the
     * worker thread, the main thread and receivers, so the listener runs on whichever thread made
     * the change.
     */
    public void setState(int stateCode) {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[setState] stateCode = " + stateCode
                + ", listener = " + stateListener);
        state = stateCode;
        if (stateListener != null)
            stateListener.onStateChange(stateCode);
    }
    
    public void setStateListener(StateListener l) {
        stateListener = l;
    }

    public void setProgressListener(PlaybackProgressListener l) {
        progressListener = l;
    }
    
    /* Runs the playback commands on the worker thread */
    public class StateHandler extends Handler {
        /**
         * Built on the worker HandlerThread's looper, so every command below runs off the main
         * thread. Unknown codes are ignored.
         */
        public StateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            
            switch (what) {
                case 6:
                    stopPlay();
                    break;
                    
                case 3:
                    startPlayback();
                    break;
                    
                case 4:
                    pausePlay();
                    break;
                    
                case 5:
                    resumePlayback();
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Points the engine at currentFilePath before asking for focus, so the path must have been set
     * through setCurrentFilePath or playFile. Without focus nothing is played: the "not available"
     * toast is queued and the service goes idle.
     */
    public boolean startPlayback() {
        boolean res = false;
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[startPlayback] in idle state, start play");
        playbackEngine.setFilePath(currentFilePath);
        if (requestAudioFocus()) {
            res = playbackEngine.startPlayback();
            if (DEBUG)
                ContactsLogger.logDebug("SoundRecorderService", "[startPlayback] res = " + res);
        } else {
            // Message 1 is the code toastHandler turns into the not_available toast. This call
            // also clears the current path.
            resetWithMessage(1);
        }
        return res;
    }
    
    /**
     * Queues command 3, so startPlayback runs on the worker thread.
     */
    public void startPlaybackAsync() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[startPlaybackAsync]");
        sendThreadMessage(3);
    }
    
    /**
     * Stops only in states 4 and 5, giving up focus before the engine is stopped. In any other
     * state the error listener receives code 100 and the method returns false.
     */
    public boolean stopPlay() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[stopPlay] mCurrentState = " + state);
        if (4 == state || 5 == state) {
            abandonAudioFocus();
            return playbackEngine.stopPlayback();
        } else {
            errorListener.onError(100);
        }
        return false;
    }
    
    public void stopPlaybackAsync() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[stopPlaybackAsync]");
        sendThreadMessage(6);
    }
    
    /**
     * Mirror of registerReceivers. Each receiver is unregistered only if it was created, and
     * media-button ownership is released last.
     */
    public final void unregisterReceivers(){
        if (null != mountReceiver)
            unregisterReceiver(mountReceiver);
        if (null != shutdownReceiver)
            unregisterReceiver(shutdownReceiver);
        if (null != phoneStateReceiver)
            unregisterReceiver(phoneStateReceiver);
        if (null != superPowerReceiver)
            unregisterReceiver(superPowerReceiver);
        unregisterMediaButton();
    }
    
    /**
     * Clears the static service reference first, so a media-button broadcast that arrives during
     * teardown finds no service.
     */
    public void unregisterMediaButton() {
        MediaButtonReceiver.setService(null);
        audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
    }
    
    /**
     * Engine callback: stores and broadcasts the new state, then manages the progress timer and
     * focus based on it. Going idle from 4 or 5 stops the timer and gives up focus. State 4 starts
     * the timer. State 5 restarts it and gives up focus.
     */
    @Override
    public void onStateChanged(PlaybackEngine pe, int newState) {
        lastStateChangeTime = 0L;
        int preState = state;
        setState(newState);
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", 
                    "[onStateChanged] preState = " + preState + ", mCurrentState = " + state);
        // The previous state must be 4 or 5 for cleanup, so moving to idle from 1, 2 or 3 leaves
        // the timer and focus as they are.
        if (state == STATE_IDLE) {
            if (4 == preState || 5 == preState) {
                if (DEBUG)
                    ContactsLogger.logInfo("SoundRecorderService", "[onStateChanged]  removeCallbacks mUpdateTimer.");
                mainHandler.removeCallbacks(updateTimer);
                abandonAudioFocus();
            }
        } else if (state == 4) {
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[onStateChanged] post mUpdateTimer.");
            // Posted with no delay, so the first progress update reaches the listener right after
            // playback starts.
            mainHandler.post(updateTimer);
        } else if (state == 5) {
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[onStateChanged] removeCallbacks mUpdateTimer.");
            // The timer is removed and then posted again so that only one self-reposting chain
            // exists. It keeps ticking while paused because getCurrentProgress still reads the
            // position in state 5.
            mainHandler.removeCallbacks(updateTimer);
            mainHandler.post(updateTimer);
            abandonAudioFocus();
        }
    }

    /**
     * Engine errors stop the progress timer before they are passed to the client, so the UI
     * receives no more updates after an error.
     */
    @Override
    public void onError(PlaybackEngine pe, int errorCode) {
        ContactsLogger.logInfo("SoundRecorderService", "[onError] errorCode = " + errorCode);
        mainHandler.removeCallbacks(updateTimer);
        errorListener.onError(errorCode);
    }

    @Override
    public void onComplete() {
        if (null != progressListener)
            progressListener.onComplete();
    }
    
    /**
     * Gives up focus only if it is held and the manager and listener still exist, which makes
     * calls after onDestroy do nothing. The flag is cleared only when the system returns 1
     * (AUDIOFOCUS_REQUEST_GRANTED); otherwise it stays true.
     */
    public final void abandonAudioFocus() {
        if (hasAudioFocus && audioManager != null && audioFocusListener != null) {
            int r = audioManager.abandonAudioFocus(audioFocusListener);
            if (1 == r) {
                if (DEBUG)
                    ContactsLogger.logInfo("SoundRecorderService", "[abandonAudioFocus] abandon audio focus success");
                hasAudioFocus = false;
            } else {
                if (DEBUG)
                    ContactsLogger.logError("SoundRecorderService", "[abandonAudioFocus] abandon audio focus failed");
                hasAudioFocus = true;
            }
        }
    }
    
    /*
     * Posts the message to the toast handler, clears the current file and goes back to idle.
     */
    public final void resetWithMessage(int what) {
        // Removing the message before sending it again keeps at most one pending toast for the
        // same code, even after repeated failures.
        toastHandler.removeMessages(what);
        toastHandler.sendEmptyMessage(what);
        // The path is cleared before going idle, which also stops the file observer. A later start
        // needs a new path from playFile or setCurrentFilePath.
        setCurrentFilePath(null);
        setState(STATE_IDLE);
    }
    
    public String getFilePath(){
        return currentFilePath;
    }
    
    /**
     * Returns the LocalBinder made in onCreate. After onDestroy it is null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        ContactsLogger.logInfo("SoundRecorderService", "[onBind]");
        return binder;
    }
    
    /**
     * Builds everything the other methods depend on: binder, audio manager, engine (with this
     * service as its listener), scanner connection, focus listener, receivers, worker thread and
     * toast handler. Receivers are registered after audioManager is set because
     * registerMediaButton needs it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ContactsLogger.logInfo("SoundRecorderService", "[onCreate]");
        binder = new LocalBinder(this);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        playbackEngine = new PlaybackEngine(this);
        mediaScanner = new MediaScannerConnection(getApplicationContext(), this);
        // Keeps hasAudioFocus in line with system focus changes. A permanent or transient loss
        // clears the flag and, in state 4, queues a stop; other focus changes, such as ducking,
        // are only logged.
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (isDebug())
                    ContactsLogger.logInfo("SoundRecorderService", 
                            "[onCreate] [onAudioFocusChange] audio focus changed to " + focusChange);
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    if (isDebug())
                        ContactsLogger.logInfo("SoundRecorderService", 
                                "[onCreate] [onAudioFocusChange] audio focus changed to AUDIOFOCUS_GAIN");
                    setHasAudioFocus(SoundRecorderService.this, true);
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (isDebug())
                        ContactsLogger.logInfo("SoundRecorderService",
                                "[onCreate] [onAudioFocusChange] audio focus loss, stop recording");
                    // The flag is cleared before stopping, so the abandonAudioFocus call inside
                    // stopPlay sees it unset and makes no system call.
                    setHasAudioFocus(SoundRecorderService.this, false);
                    if (stateOf(SoundRecorderService.this) == 4) {
                        stopPlaybackAsync();
                    }
                }
            }
        };
        registerReceivers();
        
        // Created here directly, so sendThreadMessage normally finds both the thread and the
        // handler already present.
        handlerThread = new HandlerThread("SoundRecorderServiceHandler");
        handlerThread.start();
        threadHandler = new StateHandler(handlerThread.getLooper());
        // Runs on the main looper because toasts need a thread that has a Looper. Only message 1
        // shows anything.
        toastHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                if (isDebug())
                    ContactsLogger.logInfo("SoundRecorderService", "[onCreate] [mToastHandler] handleMessage what = " + msg.what);
                if (msg.what == 1)
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.not_available));
            }
        };
    }
    
    /**
     * Tears down in dependency order. Receivers are unregistered while audioManager is still set,
     * the worker looper is quit, and main-thread handlers are cleared of pending timer ticks and
     * toasts. Then the binder is detached, listeners are dropped, the engine is released and the
     * file observer is stopped.
     */
    @Override
    public void onDestroy() {
        ContactsLogger.logInfo("SoundRecorderService", "[onDestroy]");
        unregisterReceivers();
        if (null != threadHandler) {
            // quit drops any commands still queued on the worker thread without running them.
            threadHandler.getLooper().quit();
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (null != toastHandler) {
            toastHandler.removeCallbacksAndMessages(null);
            toastHandler = null;
        }
        if (null != fileObserverHandler) {
            fileObserverHandler.removeCallbacksAndMessages(null);
            fileObserverHandler = null;
        }
        super.onDestroy();
        // Detaching makes getService return null to clients that still hold the binder, so they
        // cannot reach a destroyed service.
        if (null != binder) {
            binder.detach();
            binder = null;
        }
        if (null != errorListener)
            errorListener = null;
        if (null != storageListener)
            storageListener = null;
        if (null != stateListener)
            stateListener = null;
        if (null != progressListener)
            progressListener = null;
        // Released after the timer is cancelled and the listeners are dropped, so no tick or
        // callback should try to use the engine after release.
        if (null != playbackEngine) {
            playbackEngine.release();
            playbackEngine = null;
        }
        if (null != audioManager)
            audioManager = null;
        if (null != mediaScanner)
            mediaScanner = null;
        if (null != audioFocusListener)
            audioFocusListener = null;
        if (null != fileObserver) {
            fileObserver.stopWatching();
            fileObserver = null;
        }
    }
    
    /**
     * Scans the path stored in filePathToScan once the connection is up. That field is expected to
     * be set before the scanner connects.
     */
    @Override
    public void onMediaScannerConnected() {
        ContactsLogger.logInfo("SoundRecorderService", "[onMediaScannerConnected] mFilePathToScan = " + filePathToScan);
        mediaScanner.scanFile(filePathToScan, null);
    }

    /**
     * After a scan, updates the MediaStore audio row for the scanned file with not-music,
     * date-added (in seconds), path, artist and album values, then disconnects from the scanner.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        ContactsLogger.logInfo("SoundRecorderService", "[onScanCompleted] path = " + path);
        Resources res = getApplicationContext().getResources();
        String artistName = null;
        String albumName = null;
        long current = System.currentTimeMillis();
        // MediaStore DATE_ADDED is in seconds, so the milliseconds are divided by 1000 with
        // truncation, for example 12,345 ms gives 12.
        long modDate = current / 1000;
        Date date = new Date(current); // the title uses the clock in ms, DATE_ADDED the seconds
        SimpleDateFormat formatter = new SimpleDateFormat(res.getString(R.string.audio_db_title_format));
        String title = formatter.format(date);
        artistName = res.getString(R.string.unknown_artist_name);
        albumName = res.getString(R.string.record_history_content);

        Uri base = null;
        String where = "_data LIKE ?";
        String[] whereArgs = new String[] {"%" + path.replaceFirst("file:///", "")};
        ContentValues cv = new ContentValues(6);
        cv.put("is_music", "0");
        cv.put(MediaStore.Audio.Media.DATE_ADDED, modDate);
        cv.put(MediaStore.Video.Media.DATA, path);
        cv.put(MediaStore.Audio.Media.ARTIST, artistName);
        cv.put(MediaStore.Audio.Media.ALBUM, albumName);
        base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        
        ContactsLogger.logDebug("SoundRecorderService", "[onScanCompleted] base = " + base + ", cv = " + cv + ", where = " + where);
        ContentResolver cr = getApplicationContext().getContentResolver();
        // Updates every row whose _data matches the pattern. The count is only logged, so a result
        // of 0 causes no retry.
        int updateResult = cr.update(base, cv, where, whereArgs);
        ContactsLogger.logInfo("SoundRecorderService", "[onScanCompleted] update result = " + updateResult);

        // Disconnecting after the update closes the connection opened for this scan.
        mediaScanner.disconnect();
    }
    
    /**
     * Reads the engine position only in states 4 and 5 and returns 0 in every other state. The
     * engine's int milliseconds are widened to long.
     */
    public long getCurrentProgress() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[getCurrentProgressInMillSecond]");
        int milliSecond = 0;
        if (5 == state || 4 == state) {
            milliSecond = playbackEngine.getCurrentPosition();
            if (DEBUG)
                ContactsLogger.logInfo("SoundRecorderService", "[getCurrentProgressInMillSecond] progress = " + milliSecond);
        }
        return milliSecond;
    }
    
    public int getState() {
        return state;
    }
    
    /**
     * Returns 0 once onDestroy has released the engine.
     */
    public long getDuration(){
        if (null != playbackEngine)
            return playbackEngine.getDuration();
        return 0;
    }
    
    /**
     * Resume follows the same focus rule as start: without focus it shows the toast, clears the
     * path and goes idle instead of resuming.
     */
    public boolean resumePlayback() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[goonPlayback] in pause play state, goon play");
        boolean res = false;
        if (requestAudioFocus()) {
            res = playbackEngine.resumePlayback();
        } else { 
            resetWithMessage(1);
        }
        return res;
    }
    
    public void resumePlaybackAsync() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[goonPlaybackAsync]");
        sendThreadMessage(5);
    }

    /**
     * Tells whether a volume URI contains the current file, by checking whether the URI path is a
     * prefix of currentFilePath. For example, "/storage/sd" matches "/storage/sd/rec/a.amr". Any
     * scheme ending in "file" qualifies, and a null path or URI gives false.
     */
    public final boolean isCurrentFile(Uri uri) {
        if (null != currentFilePath && null != uri) {
            if (uri.getScheme().endsWith("file")) {
                String path = uri.getPath();
                return currentFilePath.startsWith(path);
            }
        }
        return false;
    }
    
    /**
     * Compares against the registered listener using the listener's equals method.
     */
    public boolean isStateListener(StateListener l) {
        return stateListener.equals(l);
    }
    
    public boolean isPowerOn() {
        return powerOn;
    }
    
    /**
     * Focus is given up before pausing, so another app can take audio while playback is paused.
     * resumePlayback asks for it again.
     */
    public boolean pausePlay() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[pausePlay] in play state, pause play");
        abandonAudioFocus();
        return playbackEngine.pausePlayback();
    }
    
    public void pausePlaybackAsync() {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[pausePlaybackAsync]");
        sendThreadMessage(4);
    }
    
    /**
     * Sets the path (which restarts file watching) and queues command 3. True only means the
     * request was accepted; whether playback started is reported later through the state and error
     * listeners.
     */
    public boolean playFile(String filePath) {
        if (DEBUG)
            ContactsLogger.logInfo("SoundRecorderService", "[playFile] path = " + filePath);
        if (null == filePath)
            return false;
        setCurrentFilePath(filePath);
        startPlaybackAsync();
        return true;
    }
    
    /**
     * Receives every code passed to setState, both the local codes 1 to 3 and the codes the engine
     * reports.
     */
    public static interface StateListener {
        public void onStateChange(int newState);
    }
    
    /**
     * Receives the service's own codes (1, 14, 100) as well as the codes the engine passes to
     * onError.
     */
    public static interface ErrorListener {
        public void onError(int errorType);
    }
    
    /**
     * onProgress runs on the main thread from the update timer, in milliseconds, about every 100
     * ms while the timer is running.
     */
    public static interface PlaybackProgressListener {
        public void onProgress(long progress);
        
        public void onComplete();
    }
    
    /**
     * Called only on a mount broadcast, with the value 3.
     */
    public interface StorageStateListener {

        public void onStorageState(int state);
    }
    
    /**
     * Manifest-declared receiver for media-button broadcasts. It is stateless, so it reaches the
     * live service through a static reference set by registerMediaButton and cleared by
     * unregisterMediaButton.
     */
    public static class MediaButtonReceiver extends BroadcastReceiver {
        /**
         * Null whenever no service has claimed media buttons. Each branch below checks for null
         * before using it.
         */
        public static SoundRecorderService sService;
        
        public static void setService(SoundRecorderService s) {
            sService = s;
        }
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isDebug())
                ContactsLogger.logInfo("SoundRecorderService", "[MediaButtonReceiver] onReceive");
            String intentAction = intent.getAction();
            
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                return;
            }
            KeyEvent event = intent
                    .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            
            if (event == null) {
                return;
            }
            
            // Only key-up events act, so one press toggles once instead of twice for its down and
            // up events.
            boolean up = event.getAction() == KeyEvent.ACTION_UP;
            if (!up) {
                return;
            }
            
            int keycode = event.getKeyCode();
            
            // The headset hook and play/pause keys toggle playback: state 5 queues a resume and
            // state 4 queues a pause. In any other state the key is ignored.
            if (null != sService 
                    && sService.getState() == 5 
                    && (keycode == KeyEvent.KEYCODE_HEADSETHOOK|| keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                sService.resumePlaybackAsync();
            } else if (sService != null 
                    && sService.getState() == 4 
                    && (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
                sService.pausePlaybackAsync();
            }
        }
    }

    /**
     * Hands bound clients a direct reference to the service. Clients must handle getService
     * returning null after detach.
     */
    public static class LocalBinder extends Binder {
        public SoundRecorderService service = null;

        public LocalBinder(SoundRecorderService service) {
            this.service = service;
        }

        /**
         * Called from onDestroy, so the binder no longer holds a reference to the destroyed
         * service.
         */
        public void detach() {
            service = null;
        }

        public SoundRecorderService getService() {
            return this.service;
        }
    }
}
