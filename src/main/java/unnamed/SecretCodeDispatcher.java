/*
 * Maps a dialed special code to an action: launching a test or settings activity, showing an
 * information dialog or toast, toggling a debug flag, or forwarding the code's digits through
 * SecretCodeSender.send. handleSecretCode is the entry point; it picks one of two handler chains
 * by TranssionPlatform.isSprd() and stops at the first handler that returns true, so chain order
 * decides which handler owns a code that several could match. Each handler returns false for codes
 * it does not recognize, and some also return false when their launch fails, which lets a later
 * handler try the same code. The class's own static state is the two code sets, the digit pattern
 * and a weak reference to the last version dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.sh.smart.caller.R;
import com.torsario.ULife.OS.ULifeOption;
import com.torsario.ULife.OS.ULifeRemoteConfig;
import com.torsario.ULife.OS.UnencryptedSPUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles special dialer codes by launching test activities or showing info dialogs.
 */
public class SecretCodeDispatcher {
    /**
     * These are forwarded as codes only when handleTestActivityCode is called from the Sprd chain
     * (sprdChain true).
     */
    public static final ImmutableSet<String> ussdCodes = ImmutableSet.of("*#07#", "*#87#", "*#2727#", "*#88#");
    /**
     * Codes that handleTestActivityCode forwards as their digits whichever chain called it;
     * matching is exact, so "*#49" without the closing "#" is not in the set.
     */
    public static final ImmutableSet<String> featureCodes = ImmutableSet.of("*#49#", "*#50#");
    /**
     * One or more digits; handleTestActivityCode calls find() on it to pull the first digit run
     * out of a feature code.
     */
    public static final Pattern digitPattern = Pattern.compile("\\d+");
    /**
     * Set only by handleVersionInfoCode and replaced by each new version dialog. Being a weak
     * reference, it does not keep the dialog or its Context from being collected, so it may read
     * as null later.
     */
    public static WeakReference<PromptDialog> lastInfoDialog;

    /**
     * Launches a factory test activity for *#2830# or *#2828# when the SDK is newer than S, and
     * for *#2727# or *#2828# otherwise. Returns true only when startActivity succeeds; on
     * ActivityNotFoundException it logs and returns false so later handlers can still take the
     * code. Example: *#2830# on S or older matches no branch and returns false.
     */
    public static boolean handleAutoTestCode(Context context, String code) {
        // Both the target activity and the accepted codes depend on this check: *#2727# is not
        // handled here on newer SDKs, and *#2830# is not handled on older ones.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            if ("*#2830#".equals(code)) {
                Intent intent = new Intent();
                intent.setClassName("com.transsion.agingfunction", "com.transsion.agingfunction.TestActivity");
                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity from a non-Activity Context requires it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    SwitchableLogger.info("OsSpecialCharStrMgr", "---handleAutoTestFactDisplay_T-- ");
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                    return false;
                }
            } else if ("*#2828#".equals(code)) {
                Intent intent = new Intent();
                intent.setClassName("com.transsion.agingfunction", "com.transsion.agingfunction.EntryActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    SwitchableLogger.info("OsSpecialCharStrMgr", "---handleAutoEntryFactDisplay-- ");
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                    return false;
                }
            }
        } else if ("*#2727#".equals(code) || "*#2828#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.transsion.autotest.factory", "com.transsion.autotest.factory.EntryActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                SwitchableLogger.info("OsSpecialCharStrMgr", "---handleAutoTestFactDisplay-- ");
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                return false;
            }
        }
        // Reached for any unmatched code, including *#2727# on newer SDKs, which in the isSprd
        // chain then goes on to handleTestActivityCode and is forwarded as "2727".
        return false;
    }

    /**
     * Entry point for a dialed code. Returns true as soon as one handler in the chosen chain
     * claims the code; the short-circuit || stops evaluation there, so handlers further right
     * never run for that code, not even for their side effects. Returns false when no handler
     * claims it.
     */
    public static boolean handleSecretCode(Context context, String code) {
        // The analytics event is only a side effect: nothing returns here, so this code still goes
        // through the chain below.
        if (!TextUtils.isEmpty(code) && "*#*#336674663#*#*".equals(code)) {
            Analytics.sendEvent(101460000409L, "model_show", null);
        }
        // In the isSprd chain, order decides overlapping codes. Example: *#07# is claimed by
        // handleSarInfoCode before handleTestActivityCode could forward it; *#87# reaches that
        // forwarding only if handleMidTestCode's launch is not found; *#88# matches no earlier
        // handler and is forwarded as "88".
        if (TranssionPlatform.isSprd()) {
            // Likewise *#862016#* reaches handleTestActivityCode only after handleCalSalesCode
            // fails to find its activity, *#2828# only after handleAutoTestCode returns false, and
            // both spellings of the 9646633 code only after handleEngineerModeCode returns false.
            return handleSecurityComCode(context, code) || handleAutoTestCode(context, code) || handleEmmcTestCode(context, code) || handleSignalAnalysisCode(context, code) || handleSarInfoCode(context, code) || handleMidTestCode(context, code) || handleEngineerModeCode(context, code) || handleVersionInfoCode(context, code) || handleCalSalesCode(context, code) || handleMultiUserCode(context, code) || handleReallytekCode(context, code, true) || handleTestActivityCode(context, code, true) || handleTecelVersionCode(context, code) || handleUlifeDebugCode(context, code) || handleIsoUnavailableCode(context, code);
        }
        // Without the Sprd handlers, *#87# and *#2828# go straight to handleTestActivityCode. With
        // sprdChain false the ussdCodes forwarding is off, so *#88# launches LCMtestActivity
        // instead of being sent as a code.
        return handleSecurityComCode(context, code) || handleReallytekCode(context, code, false) || handleVersionInfoCode(context, code) || handleExceptionReportCode(context, code) || handlePatchInfoCode(context, code) || handleTssiInfoCode(context, code) || handleTestActivityCode(context, code, false) || handleTecelVersionCode(context, code) || handleUlifeDebugCode(context, code) || handleIsoUnavailableCode(context, code);
    }

    /**
     * Shows the device model, the build display string and the version name of a separately
     * installed package in a dialog, for any of three spellings of the *#2# code. If that package
     * is missing, getPackageInfo throws, the catch logs it, and the version row is left with the
     * empty string. Returns true once a spelling matches.
     */
    public static boolean handleVersionInfoCode(Context context, String code) {
        if (!"*#2#".equals(code) && !"*#2#*".equals(code) && !"*#*#2#*#*".equals(code)) {
            return false;
        }
        String versionName = "";
        // Any exception is caught, so a failed package lookup never prevents the dialog.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.transsion.statisticalsales", 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            SwitchableLogger.info("OsSpecialCharStrMgr", "error" + e);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(context.getString(R.string.transsion_mb_model) + Build.MODEL);
        arrayList.add(context.getString(R.string.transsion_sw_version) + "\n" + Build.DISPLAY);
        arrayList.add(context.getString(R.string.transsion_sl_version) + "\n" + versionName);
        // Not cancelable, so the dialog closes only through its positive button; every dialog
        // built in this class uses the same builder settings.
        PromptDialog dialog = new PromptDialog.Builder(context).setTitle(R.string.transsion_mb_info).setItems((CharSequence[]) arrayList.toArray(new String[0]), null).setPositiveButton(17039370, null).setCancelable(false).show();
        // Only this dialog is tracked; the other dialogs in this class are not kept anywhere.
        lastInfoDialog = new WeakReference<>(dialog);
        return true;
    }

    /**
     * Counts crash records in the report files and shows the totals, but only when the
     * exceptionreport support property is not "0". The property is checked before the code, so
     * with reporting off every code returns false without being compared. Example: an unset
     * property reads as the default "0", so even *#9646634# returns false.
     */
    public static boolean handleExceptionReportCode(Context context, String code) {
        if ("0".equals(SystemPropertyUtil.getStringWithDefault(context, "persist.sys.exceptionreport.support", "0"))) {
            DebugLogger.debug("SI1_TI", "persist.sys.exceptionreport.support = 0");
            return false;
        } else if (!code.equals("*#9646634#")) {
            return false;
        } else {
            int jeCount = 0;
            int neCount = 0;
            int anrCount = 0;
            int rebootCount = 0;
            // listFiles() returns null when the path is not a directory or cannot be listed; the
            // dialog is then still shown with every count at 0.
            File[] files = new File("tranfs/SDD/ExceptionReport").listFiles();
            if (files == null) {
                DebugLogger.error("SI1_TI", "empty path");
            } else {
                // Every line of every entry is scanned; a file that fails to open or read is
                // logged and skipped, and counts from lines read before the failure are kept.
                for (File file : files) {
                    FileReader fileReader = null;
                    BufferedReader bufferedReader = null;
                    try {
                        fileReader = new FileReader(file.getAbsolutePath());
                        bufferedReader = new BufferedReader(fileReader);
                        // The else-if chain counts each line at most once, testing JE, NE, ANR and
                        // reboot in that order. Example: a line "a|JE|reboot" adds 1 to jeCount
                        // only, and a line with none of the four markers adds nothing.
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            } else if (line.contains("|JE")) {
                                jeCount++;
                            } else if (line.contains("|NE")) {
                                neCount++;
                            } else if (line.contains("|ANR")) {
                                anrCount++;
                            } else if (line.contains("|reboot")) {
                                rebootCount++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fileReader != null) {
                            try {
                                fileReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            ArrayList arrayList = new ArrayList();
            // The total is the sum of the four counters: with 2 JE, 1 NE, 0 ANR and 3 reboot
            // lines, this row reads "Total Number: 6".
            arrayList.add("Total Number: " + (jeCount + neCount + anrCount + rebootCount));
            arrayList.add("JE Number : " + jeCount);
            arrayList.add("NE Number : " + neCount);
            arrayList.add("ANR Number : " + anrCount);
            arrayList.add("Reboot Number : " + rebootCount);
            new PromptDialog.Builder(context).setTitle("Exception").setItems((CharSequence[]) arrayList.toArray(new String[0]), null).setPositiveButton(17039370, null).setCancelable(false).show();
            return true;
        }
    }

    /**
     * For *#2017#, writes "yes" to the secure setting default_show_multi_users and shows a toast,
     * but only on the two product names checked. It returns true for *#2017# on every product, so
     * the code is consumed even when nothing is written.
     */
    public static boolean handleMultiUserCode(Context context, String code) {
        if ("*#2017#".equals(code)) {
            // ro.product.name is read once per comparison; any other product skips the write
            // without a message.
            if ("S41".equals(SystemPropertyUtil.getString(context, "ro.product.name")) || "V801".equals(SystemPropertyUtil.getString(context, "ro.product.name"))) {
                Settings.Secure.putString(context.getContentResolver(), "default_show_multi_users", "yes");
                Toast.makeText(context, "it will be show the menu of mult-user", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the MainActivity of the statisticalsales package for *#862016#*. Returns false when it
     * is not found, which in the isSprd chain lets handleTestActivityCode retry the same code with
     * NEW_TASK added.
     */
    public static boolean handleCalSalesCode(Context context, String code) {
        if ("*#862016#*".equals(code)) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.transsion.statisticalsales", "com.transsion.statisticalsales.MainActivity");
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                DebugLogger.error("OsSpecialCharStrMgr", "handlerCalsales:  " + e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Opens the same MainActivity with a Test_Flag picked by the code: *#80# and *#808080808080#
     * pass 1, *#85# and *#858585858585# pass 2, *#90# and *#909090909090# pass 3. Each long
     * repeated code adds no_check_ate=true, and add adds mmi2flag only for *#85#. Every matched
     * code returns true whether or not a launch succeeded, so a failed launch still ends the
     * chain.
     */
    public static boolean handleReallytekCode(Context context, String code, boolean add) {
        if ("*#80#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            // NEW_TASK with CLEAR_TASK clears any existing task for that activity before starting
            // it; EXCLUDE_FROM_RECENTS keeps it out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 1);
            // On any exception the same intent, with its flags and extras, is retried with the
            // class moved to the activity subpackage; a second failure is only logged.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#808080808080#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 1);
            intent.putExtra("no_check_ate", true);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#85#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 2);
            if (add) {
                intent.putExtra("mmi2flag", true);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                SwitchableLogger.warn("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#858585858585#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 2);
            intent.putExtra("no_check_ate", true);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#90#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 3);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if (!"*#909090909090#".equals(code)) {
            return false;
        } else {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 3);
            intent.putExtra("no_check_ate", true);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        }
    }

    /**
     * Tries its branches top to bottom and returns true on the first match; every matched branch
     * returns true even when its launch fails, so a matched code is always consumed. A code is
     * either launched as an activity or passed to SecretCodeSender.send as a digit string, with
     * sprdChain, ussdCodes and featureCodes deciding which.
     */
    public static boolean handleTestActivityCode(Context context, String code, boolean sprdChain) {
        if (sprdChain && ussdCodes.contains(code)) {
            // Strips the leading "*#" and the trailing "#", so "*#07#" is sent as "07". This
            // branch is active only when sprdChain is true. Because it is checked first, it takes
            // *#87#, *#88# and *#2727# away from their own branches below.
            SecretCodeSender.send(context, code.substring(2, code.length() - 1));
            return true;
        } else if ("*#86#".equals(code) || "*#868686868686#".equals(code)) {
            // The long code differs from the short one only by the no_check_ate extra; both pass
            // Test_Flag 4 and use the same fallback class name as handleReallytekCode.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 4);
            if ("*#868686868686#".equals(code)) {
                intent.putExtra("no_check_ate", true);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#87#".equals(code) || "*#878787878787#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("StartFrom", "Contacts");
            intent.putExtra("Test_Flag", 5);
            if ("*#878787878787#".equals(code)) {
                intent.putExtra("no_check_ate", true);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.MainActivity");
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed2: " + e2);
                }
            }
            return true;
        } else if ("*#88#".equals(code)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.reallytek.wg", "com.reallytek.wg.activity.LCMtestActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("no_check_ate", true);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        } else if ("*#2727#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.example.jintest", "com.example.jintest.MainActivity");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        } else if ("*#862016#*".equals(code)) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.transsion.statisticalsales", "com.transsion.statisticalsales.MainActivity");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            DebugLogger.info("OsSpecialCharStrMgr", "start sys_stasl");
            return true;
        } else if ("*#2828#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.transsion.agingfunction", "com.transsion.agingfunction.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.android.choose.mode");
            intent.putExtra("mode", "FactoryMode");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        } else if ("*#2829#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.transsion.agingfunction", "com.transsion.agingfunction.MainActivity");
            intent.setAction("com.android.choose.mode");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mode", "EmmcMode");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        } else if ("enable".equals(readAtmFlag(context)) && "*#*#3642233#*#*".equals(code)) {
            SwitchableLogger.debug("OsSpecialCharStrMgr", "start meta_info_activity");
            Intent intent = new Intent();
            // Only an action is set, so the system resolves the target activity; no NEW_TASK flag
            // is added.
            intent.setAction("android.settings.Atm_Wifi_Activity");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        } else if (featureCodes.contains(code)) {
            // find() takes the first run of digits, so "*#49#" sends "49". Unlike the ussdCodes
            // branch, this forwarding does not depend on sprdChain.
            Matcher matcher = digitPattern.matcher(code);
            if (matcher.find()) {
                // group() is the digit run found, for example "50" for *#50#.
                SecretCodeSender.send(context, matcher.group());
                DebugLogger.debug("OsSpecialCharStrMgr", "EXTRA_FEATURE_CODE  input" + matcher.group());
            }
            return true;
        } else if (code.length() > 8 && code.startsWith("*#*#") && code.endsWith("#*#*")) {
            SecretCodeSender.send(context, code.substring(4, code.length() - 4));
            return true;
        } else if (!"*#9646633#".equals(code)) {
            return false;
        } else {
            SecretCodeSender.send(context, code.substring(2, code.length() - 1));
            return true;
        }
    }

    /**
     * Opens EngineerModeActivity for either spelling of the 9646633 code. Only
     * ActivityNotFoundException returns false, which in the isSprd chain lets
     * handleTestActivityCode forward the code: the short spelling through its last branch, the
     * *#*# spelling through the wrapper branch, both as "9646633".
     */
    public static boolean handleEngineerModeCode(Context context, String code) {
        if (!"*#9646633#".equals(code) && !"*#*#9646633#*#*".equals(code)) {
            return false;
        }
        try {
            SwitchableLogger.info("OsSpecialCharStrMgr", "---handleCustomizedSecretCode--  *#9646633#");
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.sprd.engineermode", "com.sprd.engineermode.EngineerModeActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * For *#87#, turns on the adb_enabled global setting, then opens MainActivity with Test_Flag 5
     * and needAte=true. The setting write has its own try, so a failed write is logged and the
     * launch still happens, and the setting stays written even if the launch fails. There is no
     * fallback class name: ActivityNotFoundException returns false and the isSprd chain then
     * forwards *#87# as "87".
     */
    public static boolean handleMidTestCode(Context context, String code) {
        if ("*#87#".equals(code)) {
            try {
                Settings.Global.putInt(context.getContentResolver(), "adb_enabled", 1);
            } catch (Exception e) {
                SwitchableLogger.error("OsSpecialCharStrMgr", "Settings.Global.putInt: " + e);
            }
            try {
                SwitchableLogger.info("OsSpecialCharStrMgr", "---handleMidTestDisplay--  *#87#");
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClassName("com.reallytek.wg", "com.reallytek.wg.MainActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("StartFrom", "Contacts");
                intent.putExtra("Test_Flag", 5);
                intent.putExtra("needAte", true);
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Opens the signalanalyse MainActivity for *#6666#; returns false if it is not found, and no
     * later handler in the isSprd chain matches this code.
     */
    public static boolean handleSignalAnalysisCode(Context context, String code) {
        if ("*#6666#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.transsion.signalanalyse", "com.transsion.signalanalyse.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                SwitchableLogger.info("OsSpecialCharStrMgr", "---handleSignalAnalysisDisplay-- ");
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                return false;
            }
        }
        return false;
    }

    /**
     * First handler in both chains. It sets a package and an action rather than a class, so the
     * activity in that package answering the action is resolved by the system. Any exception
     * returns false, and *#*#7298#*#* then reaches the wrapper branch of handleTestActivityCode
     * and is forwarded as "7298".
     */
    public static boolean handleSecurityComCode(Context context, String code) {
        if (TextUtils.equals(code, "*#*#7298#*#*")) {
            Intent intent = new Intent();
            intent.setPackage("com.scorpio.securitycom");
            intent.setAction("com.securitycom.action.HOME");
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                SwitchableLogger.warn("TAG", "handleStartSecurityCom ex" + e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Shows a fixed SAR text for *#07# and always returns true; in the isSprd chain this runs
     * before handleTestActivityCode, so *#07# is claimed here first.
     */
    public static boolean handleSarInfoCode(Context context, String code) {
        if ("*#07#".equals(code)) {
            SwitchableLogger.info("OsSpecialCharStrMgr", "---handleSARInfoDisplay--  *#07#");
            new PromptDialog.Builder(context).setTitle("SAR").setMessage("SAR < 1.6 Watt/Kg,averaged over a mass of 1 gram of human tissue").setPositiveButton(17039370, null).setCancelable(false).create().show();
            return true;
        }
        return false;
    }

    /**
     * Opens EmmcTestActivity for *#2829#, from a different package depending on whether the SDK is
     * newer than S. Returns false when the activity is not found, so the isSprd chain continues to
     * the EmmcMode branch of handleTestActivityCode.
     */
    public static boolean handleEmmcTestCode(Context context, String code) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            if ("*#2829#".equals(code)) {
                Intent intent = new Intent();
                intent.setClassName("com.transsion.agingfunction", "com.transsion.agingfunction.EmmcTestActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    SwitchableLogger.info("OsSpecialCharStrMgr", "---handleEmmcTestFactDisplay_T-- ");
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                    return false;
                }
            }
        } else if ("*#2829#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.transsion.autotest.factory", "com.transsion.autotest.factory.EmmcTestActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                SwitchableLogger.info("OsSpecialCharStrMgr", "---handleEmmcTestFactDisplay-- ");
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                SwitchableLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
                return false;
            }
        }
        return false;
    }

    /**
     * Shows product, software and hardware rows for *#6636*#, but only when at least one holds:
     * DebugFlags.isMxFeature(context), gttgSupport equal to "1", marketName equal to "cocl", or
     * DebugFlags.isMxDevice(). Otherwise the code is declined with false.
     */
    public static boolean handleTecelVersionCode(Context context, String code) {
        String buildNumber = RomInfo.buildNumber;
        boolean isMxFeature = DebugFlags.isMxFeature(context);
        // The build number and feature flag are read, and logged when WARN is loggable, before the
        // code is checked, so this happens for every code that reaches this handler.
        if (SwitchableLogger.isLoggable("OsSpecialCharStrMgr", android.util.Log.WARN)) {
            SwitchableLogger.warn("OsSpecialCharStrMgr", "handleTecelDisplayVersion:" + buildNumber + " isMXFeature:" + isMxFeature + " build_number:" + buildNumber);
        }
        if (!code.equals("*#6636*#")) {
            return false;
        }
        if (!isMxFeature && !TextUtils.equals("1", RomInfo.gttgSupport) && !TextUtils.equals("cocl", RomInfo.marketName) && !DebugFlags.isMxDevice()) {
            return false;
        }
        // Show only the last word of the model name
        String model = Build.MODEL;
        if (model.contains(" ")) {
            // The substring starts after the last space, so a model "Foo Bar X1" is shown as "X1".
            model = model.substring(model.lastIndexOf(" ") + 1);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(context.getString(R.string.os_tecel_product_display) + "\n" + model);
        arrayList.add(context.getString(R.string.os_tecel_software_display) + "\n" + buildNumber);
        // The hardware row is the fixed text TH01, not a value read from the device.
        arrayList.add(context.getString(R.string.os_tecel_hardware_display) + "\nTH01");
        new PromptDialog.Builder(context).setTitle(R.string.os_tecel_display_title).setItems((CharSequence[]) arrayList.toArray(new String[arrayList.size()]), null).setPositiveButton(17039370, null).setCancelable(false).show();
        return true;
    }

    /**
     * Opens PatchInfoActivity for *#9378#, only from the non-isSprd chain. Returns true even when
     * the launch fails, so the code is consumed either way.
     */
    public static boolean handlePatchInfoCode(Context context, String code) {
        if ("*#9378#".equals(code)) {
            Intent intent = new Intent();
            intent.setClassName("com.mediatek.engineermode", "com.mediatek.engineermode.patchinfo.PatchInfoActivity");
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLogger.error("OsSpecialCharStrMgr", "startActivity() failed: " + e);
            }
            return true;
        }
        return false;
    }

    /**
     * Shows a toast for *77777# but returns false for every code, matched or not. It is last in
     * both chains, so handleSecretCode returns false for *77777# after the toast appears.
     */
    public static boolean handleIsoUnavailableCode(Context context, String code) {
        if (TextUtils.equals(code, "*77777#")) {
            Toast.makeText(context, "非Debug 模式, 不可以使用ISO选择功能", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * For *#9379#, reads three release-version properties and shows them as Vnd, Prd and Sys rows
     * in a dialog; reached only from the non-isSprd chain. The rows are also logged under
     * TSSI_INFO before the dialog is built.
     */
    public static boolean handleTssiInfoCode(Context context, String code) {
        if (!TextUtils.equals(code, "*#9379#")) {
            return false;
        }
        String vendorVersion = SystemPropertyUtil.getString(context, "ro.vendor.tran.version.release");
        String productVersion = SystemPropertyUtil.getString(context, "ro.product.tran.version.release");
        String systemVersion = SystemPropertyUtil.getString(context, "ro.system.tran.version.release");
        List tssiInfo = Lists.newArrayList();
        tssiInfo.add("Vnd: " + vendorVersion);
        tssiInfo.add("Prd: " + productVersion);
        tssiInfo.add("Sys: " + systemVersion);
        DebugLogger.error("TSSI_INFO", "tssiInfo " + tssiInfo);
        if (tssiInfo.isEmpty()) {
            DebugLogger.error("TSSI_INFO", "tssiInfo null");
            return false;
        }
        new PromptDialog.Builder(context).setTitle("TSSI Version").setItems((CharSequence[]) tssiInfo.toArray(new String[0]), null).setPositiveButton(17039370, null).setCancelable(false).show();
        return true;
    }

    /**
     * Toggles ULifeOption.IS_DEBUG for *66666# unless DebugFlags.ulifeDisabled is set, in which
     * case every code returns false. After the toggle it stores the new value under
     * ussd_config_debug, recomputes AppInfo.uLifeEnabled and posts "refresh_ulife" on the default
     * EventBus for subscribers.
     */
    public static boolean handleUlifeDebugCode(Context context, String code) {
        if (DebugFlags.ulifeDisabled) {
            return false;
        }
        if (TextUtils.equals(code, "*66666#")) {
            if (!ULifeOption.IS_DEBUG) {
                ULifeOption.IS_DEBUG = true;
                Toast.makeText(context, "ussd debug open", Toast.LENGTH_SHORT).show();
            } else {
                ULifeOption.IS_DEBUG = false;
                Toast.makeText(context, "ussd debug close", Toast.LENGTH_SHORT).show();
            }
            UnencryptedSPUtils.getInstance().put("ussd_config_debug", ULifeOption.IS_DEBUG);
            // && binds tighter than ||: enabled when debug is on, or when the remote switch is on
            // and isNotLiteOsBuild is false. Example: debug off, remote on and isNotLiteOsBuild
            // true gives false.
            AppInfo.uLifeEnabled = ULifeOption.IS_DEBUG || ULifeRemoteConfig.getUlifeRemoteEnable() && !AppInfo.isNotLiteOsBuild;
            EventBus.getDefault().post("refresh_ulife");
            return true;
        }
        return false;
    }

    /**
     * Returns ro.boot.atm as SystemPropertyUtil gives it and logs it; handleTestActivityCode opens
     * the Atm_Wifi_Activity action only when the value equals "enable".
     */
    public static String readAtmFlag(Context context) {
        String value = SystemPropertyUtil.getString(context, "ro.boot.atm");
        SwitchableLogger.debug("OsSpecialCharStrMgr", "readATMFlag value: " + value);
        return value;
    }
}
