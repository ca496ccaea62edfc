/*
 * Static helpers for the in-call screen. They read system settings and call state from CallManager
 * to decide whether features such as auto accept, auto mode and the spoken AI report apply. Other
 * helpers build layout params, convert dp to pixels, cache LTR-wrapped strings and write summary
 * text files into shared Documents storage through MediaStore. All state lives in public static
 * fields, shared process-wide with no synchronization. maybeStartAiReport runs a chain of guards
 * before handing text to AiReportTts, and stopAiReport releases that engine again.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telecom.CallAudioState;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.torvavo.ai.note.NoteManager;
import com.torvavo.incallasversion.buildcompact.Utils;
import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通话中 AI 助手相关的静态工具方法。
 */
public class InCallAudioHelper {

    /**
     * Process-wide flags shared through static access with no locking; of these, only active is
     * read and cleared by methods in this class.
     */
    public static boolean dismissed = false;
    public static boolean active = false;
    public static boolean shown = false;
    public static boolean pending = false;
    public static boolean handled = false;
    // 摘要记录文件目录
    public static String musicRecordDir = "/storage/emulated/0/Music/PhoneSummaryRecord/";
    /**
     * Absolute prefix that writeTextFile uses to build the path it passes to NoteManager; it
     * mirrors the Documents/PhoneSummaryRecord relative path given to MediaStore.
     */
    public static String documentsRecordDir = "/storage/emulated/0/Documents/PhoneSummaryRecord/";
    public static String identityLockKey = "inCall_identity_lock";
    /**
     * Cache for wrapLtr, keyed by the raw text; it grows with every distinct string until
     * clearTranslationCache empties it.
     */
    public static Map<String, String> translationCache = new HashMap<>();
    public static BitmapDrawable cachedDrawable;
    /**
     * Integer state codes, filled once by the static block below.
     */
    public static final ArrayList<Integer> allowedCallStates = new ArrayList<>();

    static {
        allowedCallStates.add(1);
        allowedCallStates.add(3);
        allowedCallStates.add(4);
        allowedCallStates.add(5);
        allowedCallStates.add(8);
        allowedCallStates.add(9);
        allowedCallStates.add(12);
        allowedCallStates.add(15);
        allowedCallStates.add(16);
        allowedCallStates.add(17);
        allowedCallStates.add(18);
        allowedCallStates.add(21);
        allowedCallStates.add(20);
    }

    /**
     * True only when there is an active, non-terminal call, more than one call in total, and
     * MtkCallSupport reports support; with a single call it is false even where the feature
     * exists.
     */
    public static boolean isAutoAcceptEnabled() {
        CallManager calls = CallManager.getInstance();
        DialerCall call = calls.getActiveCall();
        return  (call != null) && !CallStateUtils.isTerminalState(call.getState()) && calls.getCallCount() > 1 && MtkCallSupport.supportsMtkDoAction();
    }

    /**
     * Same call checks as the no-argument isAutoAcceptEnabled, but the last test asks
     * PlatformSelector instead.
     */
    public static boolean isPlatformMtkMultiCall() {
        CallManager calls = CallManager.getInstance();
        DialerCall call = calls.getActiveCall();
        return  (call != null) && !CallStateUtils.isTerminalState(call.getState()) && calls.getCallCount() > 1 && PlatformSelector.getPlatformForMtk();
    }

    /**
     * Empties the wrapLtr cache in place; the null check covers the public field having been set
     * to null.
     */
    public static void clearTranslationCache() {
        Map<String, String> cache = translationCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * 将 dp 单位转换为设备实际使用的像素（px）。
     */
    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float and the cast truncates it: 54dp at density 2.75 gives
        // 148.5, which is returned as 148.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isAutoAcceptEnabled(Context context) {
        // The build-wide support flag is checked first, so the per-context setting is read only
        // where the feature exists.
        if (!AppInfo.autoAcceptCallSupport){
            return false;
        }
        return AppInfo.isAutoAcceptCall(context);
    }

    public static boolean isAutoModeSmsOn(Context context){
        boolean isOpen=false;
        try {
            // A missing setting defaults to 0 and only exactly 1 counts as on; any exception from
            // the read is printed and yields false.
            int enabled=Settings.System.getInt(context.getContentResolver(), "os_transsion_auto_mode_sms", 0);
            if(enabled == 1){
                isOpen = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  isOpen;
    }

    /**
     * 是否处于激活状态。
     */
    public static boolean isActive() {
        return active;
    }

    /**
     * 清除激活状态。
     */
    public static void resetActive() {
        active = false;
    }

    public static ConstraintLayout.LayoutParams buildIdentityLayoutParams(Context context) {
        // A MATCH_CONSTRAINT width lets the start and end constraints below size the view, less
        // the 16dp side margins.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin   = dpToPx(context, 16);
        params.rightMargin  = dpToPx(context, 16);
        // When the switch is on, a fixed 360dp width plus top and bottom anchors centre the view
        // vertically on incall_identify_layout; otherwise the view is pinned to that layout's
        // bottom, 54dp up.
        if (SwitchSettings.getInstance().enabled) {
            params.width        = dpToPx(context, 360);  // 给固定宽度
            params.bottomToBottom = R.id.incall_identify_layout;
            params.topToTop       = R.id.incall_identify_layout;
        } else {
            params.bottomToBottom = R.id.incall_identify_layout;
            params.bottomMargin   = dpToPx(context, 54);
        }
        // Start and end are set in both branches, so the view is always horizontally bound to the
        // same layout.
        params.endToEnd     = R.id.incall_identify_layout;
        params.startToStart = R.id.incall_identify_layout;
        return params;
    }

    /**
     * 将文本包装在 Unicode LTR（从左到右）块中，并缓存结果。
     */
    public static String wrapLtr(final String t) {
        // A cached empty result counts as a miss and is computed again; for example,
        // wrapLtr("abc") wraps once and later calls return the stored string.
        if (translationCache.containsKey(t) && !TextUtils.isEmpty(translationCache.get(t))) {
            return translationCache.get(t);
        }
        String result = BidiFormatter.getInstance().unicodeWrap(t, TextDirectionHeuristics.LTR);
        translationCache.put(t, result);
        return result;
    }

    public static boolean isAutoModeOn(Context context) {
        boolean isOpen = false;
        try {
            int enabled = Settings.System.getInt(context.getContentResolver(), "os_transsion_auto_mode", 0);
            // Both the system setting and SwitchSettings must be on; either one alone returns
            // false.
            if(enabled == 1 && SwitchSettings.getInstance().enabled){

                isOpen = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    public static boolean isDebugFlagOn() {
        return DebugFlags.isEnabled();
    }

    public static boolean isSpecialRegion() {
        // Any one match is enough: the stored country equal to "MX", or any of the three debug
        // checks.
        return TextUtils.equals("MX", RomInfo.oobeCountry) || DebugFlags.isTestMode() || DebugFlags.isInternalBuild() || isDebugFlagOn();
    }

    public static boolean isPopupBlocked(Context context) {
        // With zen mode off nothing is blocked; with it on, the popup is blocked unless
        // Utils.shouldRingForContact allows ringing.
        if (isZenModeOff(context)) {
            return false;
        }
        return !Utils.shouldRingForContact();
    }

    public static boolean hasCallAndAudio() {
        // True only when a first call and a secondary call both exist.
        return CallManager.getInstance().getFirstCall() != null
                && CallManager.getInstance().getSecondaryCall() != null;
    }


    public static boolean isVoiceOnlyCall(int callProperties) {
        // Bit 1 is read as video and bit 2 as voice: properties 2 give true, 3 give false because
        // video is also set, and 0 gives false.
        boolean hasVideo = hasFlag(callProperties, 1);
        boolean hasVoice = hasFlag(callProperties, 2);
        return hasVoice && !hasVideo;
    }

    public static boolean isZenModeOff(Context context) {
        // A null context returns false, so callers such as isPopupBlocked treat it as if zen mode
        // were on.
        if (context == null) {
            return false;
        }
        // On the platform, a Settings.Global zen_mode value of 0 means zen is off; a missing value
        // also defaults to 0.
        return Settings.Global.getInt(context.getContentResolver(), "zen_mode", 0) == 0;
    }

    public static void maybeStartAiReport(String text, Context context) {
        // Guards run in order and each returns silently, so the report starts only when all of
        // them pass: context present, popup not blocked, touch exploration off, feature supported,
        // at most one call, not in special mode, primary user, and in-call UI not showing.
        if (context == null) {
            return;
        }
        if (isPopupBlocked(context)) {
            return;
        }
        if (AccessibilityUtils.isTouchExplorationEnabled(context)) {
            return;
        }
        if (!AppInfo.incomingRingtoneSupport) {
            return;
        }
        if (CallManager.getInstance().getAllCalls().size() > 1) {
            return;
        }
        if (DebugFlags.isSpecialMode()) {
            return;
        }
        if (!PopTipUtils.isPrimaryUser(context)) {
            return;
        }
        if (InCallPresenter.getInstance().isShowingInCallUi()) {
            return;
        }
        // When no call is incoming, the report is stopped rather than started.
        DialerCall incomingCall = CallManager.getInstance().getCall(DialerCall.State.INCOMING);
        if (incomingCall == null) {
            stopAiReport(context);
            return;
        }
        int mode = AppInfo.getCallerRingtone(context);
        // 模式 1 仅在音频路由为 4 或 2 时继续，模式 2 直接继续
        if (mode != 1) {
            if (mode != 2) {
                return;
            }
        } else if (AudioStateProvider.getInstance().getAudioState().getRoute() != CallAudioState.ROUTE_WIRED_HEADSET && AudioStateProvider.getInstance().getAudioState().getRoute() != CallAudioState.ROUTE_BLUETOOTH) {
            return;
        }
        // The text is handed to the TTS singleton, which takes over from here.
        AiReportTts.getInstance().setData(text, context);
    }

    public static boolean isEligibleCall(DialerCall call) {
        if (call == null) return false;
        // Accepts only states 6, 10 or 9, together with a voice-only properties mask as judged by
        // isVoiceOnlyCall.
        return (call.getState() == 6 || call.getState() == 10 || call.getState() == 9) && InCallAudioHelper.isVoiceOnlyCall(call.getCallProperties());
    }

    public static void stopAiReport(Context context) {
        AppLogger.error("stopAIReport", "");
        // Release is skipped when the caller ringtone mode is 0, a mode in which
        // maybeStartAiReport never starts a report.
        if (AppInfo.getCallerRingtone(context) != 0) {
            AiReportTts.release();
        }
    }
    public static void writeTextFile(Context context, String filename, String content) {
        ContentResolver resolver = context.getContentResolver();

        // 1. 指定文件信息
        ContentValues values = new ContentValues();
        // Display name, MIME type and a relative path under Documents describe the new entry;
        // RELATIVE_PATH is a scoped-storage column available from API 29.
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "text/plain");
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH,  Environment.DIRECTORY_DOCUMENTS + "/PhoneSummaryRecord");  // 自定义文件夹名
        // 2. 插入到 MediaStore
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        // insert returns null when the row cannot be created; that case is logged and nothing is
        // written.
        if (uri != null) {
            try {
                OutputStream os = resolver.openOutputStream(uri);
                if (os != null) {
                    try {
                        // getBytes uses the default charset, which is UTF-8 on Android.
                        os.write(content.getBytes());
                    } finally {
                        // Closing in finally releases the stream even when write throws; the
                        // exception then reaches the catch below and note generation is skipped.
                        os.close();
                    }
                    // Runs only after a successful write; the path appends .txt to filename under
                    // documentsRecordDir.
                    NoteManager.generateSummaryNote(context, documentsRecordDir+filename+".txt");
                }
            } catch (Exception e) {
                // Failures are printed and logged but not rethrown, so callers get no signal that
                // the write failed.
                e.printStackTrace();
                AppLogger.warn("writeTextFile", "error");
            }
        } else {
            AppLogger.warn("writeTextFile", "no URI");
        }
    }


    public static boolean hasFlag(int value, int flag) {
        // Every bit of flag must be set: hasFlag(3, 2) is 3 & 2 = 2, so true, while hasFlag(2, 1)
        // is 0, so false.
        return (value & flag) == flag;
    }

    /**
     * Three language codes, filled by the static block below.
     */
    public static final ArrayList<String> supportedLanguages = new ArrayList<>();

    static {
        supportedLanguages.add("en");    // 英语
        supportedLanguages.add("fr");   // 法语
        supportedLanguages.add("ar");   // 阿拉伯语
    }

    /**
     * Each code maps to itself, so get returns the code for a listed entry and null for any other
     * ("en" gives "en", "xx" gives null); this makes it usable as a membership test.
     */
    public static final Map<String, String> languageMap = new HashMap<>();

    static {
        languageMap.put("mai", "mai");languageMap.put("hr", "hr");languageMap.put("ko", "ko");languageMap.put("mr", "mr");languageMap.put("as", "as");
        languageMap.put("ru", "ru");languageMap.put("zh", "zh");languageMap.put("hu", "hu");languageMap.put("sw", "sw");languageMap.put("sd", "sd");
        languageMap.put("th", "th");languageMap.put("doi", "doi");languageMap.put("ur", "ur");languageMap.put("nb", "nb");languageMap.put("da", "da");
        languageMap.put("tr", "tr");languageMap.put("et", "et");languageMap.put("pt", "pt");languageMap.put("vi", "vi");languageMap.put("en", "en");
        languageMap.put("sat", "sat");languageMap.put("sq", "sq");languageMap.put("sv", "sv");languageMap.put("ar", "ar");languageMap.put("sr", "sr");
        languageMap.put("su", "su");languageMap.put("bn", "bn");languageMap.put("bs", "bs");languageMap.put("mni", "mni");languageMap.put("gu", "gu");
        languageMap.put("kn", "kn");languageMap.put("el", "el");languageMap.put("hi", "hi");languageMap.put("fi", "fi");languageMap.put("km", "km");
        languageMap.put("fr", "fr");languageMap.put("uk", "uk");languageMap.put("id", "id");languageMap.put("pa", "pa");languageMap.put("nl", "nl");
        languageMap.put("lv", "lv");languageMap.put("he", "he");languageMap.put("de", "de");languageMap.put("ml", "ml");languageMap.put("si", "si");
        languageMap.put("cs", "cs");languageMap.put("is", "is");languageMap.put("pl", "pl");languageMap.put("ca", "ca");languageMap.put("sk", "sk");
        languageMap.put("it", "it");languageMap.put("fil", "fil");languageMap.put("lt", "lt");languageMap.put("ne", "ne");languageMap.put("ms", "ms");
        languageMap.put("es", "es");languageMap.put("ja", "ja");languageMap.put("ta", "ta");languageMap.put("bg", "bg");languageMap.put("cy", "cy");
        languageMap.put("or", "or");languageMap.put("brx", "brx");languageMap.put("sa", "sa");languageMap.put("yue", "yue");languageMap.put("kok", "kok");
        languageMap.put("jv", "jv");languageMap.put("te", "te");languageMap.put("ro", "ro");
    }
}
