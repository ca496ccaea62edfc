/*
 * Decides whether the notes app with a fixed package name is missing, and if so offers to restore
 * it. checkNotesInstalledAndShowDialog calls isNoteBookMissing, which combines a feature check
 * from AppInfo with isNoteBookAppInstalled. When the app is missing, hasRestorableSnapshot queries
 * a space-saver content provider for a stored snapshot of that package. Only if one exists does
 * showRestoreUninstallDialog start the restore dialog. The class keeps no state and is reached
 * through its single INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NoteBookUtils {
    @NotNull
    public static final NoteBookUtils INSTANCE = new NoteBookUtils();

    public final boolean isNoteBookMissing(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        @NotNull Intent intent = new Intent("transsion.intent.action.NOTESLISTEXIST");
        // The install check runs and is logged even when the summary feature is off; in that case
        // the method still returns false.
        boolean isInstall = INSTANCE.isNoteBookAppInstalled(
                context,
                "transsion.intent.action.NOTESLISTEXIST",
                intent);
        SwitchableLogger.debug("NoteBookUtils", "isInstall = " + isInstall);
        return AppInfo.isSupportSummary() && !isInstall;
    }

    /**
     * Returns false whenever the app is missing, whether or not the dialog was shown; the dialog
     * only appears when a snapshot exists.
     */
    public final boolean checkNotesInstalledAndShowDialog(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isNotesValid = true;
        if (INSTANCE.isNoteBookMissing(context)) {
            isNotesValid = false;
            if (INSTANCE.hasRestorableSnapshot(context)) {
                INSTANCE.showRestoreUninstallDialog(context);
            }
        }

        SwitchableLogger.debug("NoteBookUtils", "checkNotesIsInstallAndShowDialog: " + isNotesValid);
        return isNotesValid;
    }

    /**
     * Tries a restricted context for this app's own package; if that package is not found, the
     * given context supplies the PackageManager.
     */
    public final PackageManager getPackageManagerForContext(Context context) {
        try {
            Context taskContext = context.createPackageContext(
                    context.getPackageName(),
                    Context.CONTEXT_RESTRICTED);
            Intrinsics.checkNotNullExpressionValue(taskContext, "context.createPackageCon…_RESTRICTED\n            )");
            context = taskContext;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return context.getPackageManager();
    }

    /**
     * Looks for a snapshot row whose package_name matches the notes package and reports true only
     * when the first row's package_name is non-empty. An empty cursor returns false directly, and
     * finally still closes it. A null cursor or any query error is logged, and the name stays
     * empty, giving false.
     */
    public final boolean hasRestorableSnapshot(Context context) {
        boolean hasSnapshot = false;
        Cursor cursor = null;
        @NotNull String restorePackageName;
        restorePackageName = "";

        try {
            cursor = context.getContentResolver().query(
                    Uri.parse("content://com.transsion.spacesaversdk.provider/app_snapshot"),
                    null, "package_name = ?", new String[]{"com.transsion.notebook"}, null);
            Intrinsics.checkNotNull(cursor);
            if (cursor.moveToNext()) {
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
                Intrinsics.checkNotNullExpressionValue(packageName, "cursor.getString(cursor.…xOrThrow(\"package_name\"))");
                restorePackageName = packageName;
                SwitchableLogger.debug("NoteBookUtils", "restorePackageName = " + restorePackageName);
            } else {
                return false;
            }
        } catch (Exception e) {
            SwitchableLogger.error("NoteBookUtils", "getRestoreAppByPackageName: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        if (restorePackageName.length() > 0) {
            hasSnapshot = true;
        }

        return hasSnapshot;
    }

    /**
     * When both action and intent are given, the intent query (default-category matches only)
     * replaces the action query's result, so only the intent query counts. The caller's intent is
     * altered by setPackage. If neither query finds an activity, the installed-package list is
     * scanned for the package name.
     */
    public final boolean isNoteBookAppInstalled(Context context, String action, Intent intent) {
        PackageManager packageManager = INSTANCE.getPackageManagerForContext(context);

        List<ResolveInfo> activities;
        if (action != null && packageManager != null) {
            Intent actionIntent = new Intent(action);
            actionIntent.setPackage("com.transsion.notebook");
            activities = packageManager.queryIntentActivities(actionIntent, PackageManager.MATCH_ALL);
        } else {
            activities = null;
        }

        if (intent != null && packageManager != null) {
            intent.setPackage("com.transsion.notebook");
            activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        // Needs packageManager and at least one of action or intent to be non-null, or this check
        // throws.
        Intrinsics.checkNotNull(activities);
        if (!activities.isEmpty()) {
            return true;
        }

        List<PackageInfo> installedPackages = null;
        if (packageManager != null) {
            installedPackages = packageManager.getInstalledPackages(0);
        }

        Intrinsics.checkNotNull(installedPackages);
        for (PackageInfo info : installedPackages) {
            if (Intrinsics.areEqual(info.packageName, "com.transsion.notebook")) {
                return true;
            }
        }
        return false;
    }

    public final void showRestoreUninstallDialog(Context context) {
        @NotNull Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("reinstall_package_name", "com.transsion.notebook");
        // Extras name the package to reinstall and pass a source value of 1 to the dialog's
        // handler.
        intent.putExtra("reinstall_source", 1);
        intent.setAction("com.transsion.spacesaver.negative.dialog");
        intent.addCategory("android.intent.category.DEFAULT");

        try {
            AppLogger.info("NoteBookUtils", "showRestoreUninstallDialog: " + intent);
            // A failed start, for example when no activity handles the action, is only logged and
            // never reaches the caller.
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.info("NoteBookUtils", "startActivityAsUser: " + e);
        }

    }
}
