/*
 * Gives guarded read access to the app's own manifest meta-data, assets and raw resources,
 * allowing a read only when the package's meta-data grants it. getMetaDataInfo checks only the
 * process whitelist. The asset and raw readers go through checkPermission, which checks the
 * current process name against the whitelist and then matches the requested path against a
 * ';'-separated list of allowed folders using isChildPath. Every public entry point and both
 * permission helpers are static synchronized on the class, so they run one at a time. A refusal
 * returns an empty bundle, an empty array or a null stream instead of throwing.
 */
package com.transsion.kolun.secure.res.access;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class SecureResRead {
    /**
     * asserts 目录的读取权限
     */
    private static final String PERMISSION_ASSETS_PREFIX = "open-assets-paths";

    /**
     * raw 目录的读取权限
     */
    private static final String PERMISSION_RAW_PREFIX = "open-raw-paths";

    /**
     * 白名单配置
     */
    private static final String PERMISSION_WHITE_LIST = "whitelist-open-res";

    private static final String TAG = "SecureResRead";
    private static final String RESOURCE_ASSERTS = "asserts";
    private static final String RESOURCE_RAW = "raw";

    /**
     * Only keys whose meta-data value is a string are copied, and missing keys are skipped. If the
     * app info or its meta-data cannot be read, the result is an empty bundle.
     */
    @HookResMethod(name = "getMetaDataInfo")
    public static synchronized Bundle getMetaDataInfo(Context context,
                                                      String[] metaDataKeys) {
        Bundle result = new Bundle();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null && applicationInfo.metaData != null) {
            if (!isInWhiteList(applicationInfo, getCurProcessName(context))) {
                return result;
            }
            for (String key : metaDataKeys) {
                String tmpValue = applicationInfo.metaData.getString(key, null);
                if (tmpValue != null) {
                    result.putString(key, tmpValue);
                }
            }
        }
        return result;
    }

    @HookResMethod(name = "listAssetsDir")
    public static synchronized String[] listAssetsDir(Context context, String folder) {
        try {
            // The folder itself is checked. An empty folder (the asset root) never passes
            // isChildPath, so listing the root needs the setting to be exactly "/".
            if (!checkAssetsPermission(context, folder)) {
                return new String[0];
            }
            String[] fileArray = context.getAssets().list(folder);
            // A null listing is turned into an empty array, so callers always get a non-null
            // result.
            if(fileArray == null){
                fileArray = new String[0];
            }
            return fileArray;
        } catch (IOException e) {
            Log.e(TAG, "listAssetsDir EXCEPTION " + e);
            return new String[0];
        }
    }

    @HookResMethod(name = "readAssetsFile")
    public static synchronized InputStream readAssetsFile(Context context, String fileName) {
        // The permission check uses the parent folder. For example, "config/a.json" checks
        // "config", while a top-level "a.json" checks "", which passes only when the setting is
        // "/".
        if (fileName.contains(File.separator)) {
            String folder = fileName.substring(0, fileName.lastIndexOf(File.separator));
            if (!checkAssetsPermission(context, folder)) {
                return null;
            }
        } else {
            if (!checkAssetsPermission(context, "")) {
                return null;
            }
        }

        try {
            InputStream in = context.getAssets().open(fileName);
            return in;
        } catch (IOException e) {
            Log.e(TAG, "readAssetsFile EXCEPTION " + e);
            return null;
        }
    }

    @HookResMethod(name = "readRawFile")
    public static synchronized InputStream readRawFile(Context context, String fileName) {
        // The resource name itself is checked. Raw names contain no '/', so a listed entry must
        // equal the name unless the setting is "/".
        if (!checkRawPermission(context, fileName)) {
            return null;
        }
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no raw resource has that name. openRawResource then
            // throws Resources.NotFoundException, which the catch below turns into null.
            int id = resources.getIdentifier(fileName, "raw", context.getPackageName());
            InputStream in = resources.openRawResource(id);
            return in;
        } catch (Exception e) {
            Log.e(TAG, "readRawFile EXCEPTION " + e);
            return null;
        }
    }

    /**
     * Example: parent "/data/" and child "data/img/a" trim to "data" and "data/img/a", which
     * starts with "data/" and passes. "database" fails because the prefix includes the slash, and
     * any "." or ".." segment is rejected. Only the parent is whitespace-trimmed.
     */
    private static boolean isChildPath(String parent, String child) {
        if (TextUtils.isEmpty(parent) || TextUtils.isEmpty(child)) {
            return false;
        }
        String base = trimSeparators(parent.trim());
        String path = trimSeparators(child);
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(path)) {
            return false;
        }
        for (String segment : path.split("/")) {
            if ("..".equals(segment) || ".".equals(segment)) {
                return false;
            }
        }
        return path.equals(base) || path.startsWith(base + "/");
    }

    /**
     * Strips leading and trailing '/' only. For example, "//a/b/" becomes "a/b" and "///" becomes
     * "".
     */
    private static String trimSeparators(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    /**
     * Matches by process-name prefix, so "com.x" also admits "com.x:remote". With ';', only the
     * first entry counts: "a;b" admits "a…" but not "b…". A value of just ";" splits to an empty
     * array and denies, while ";b" yields an empty first entry that admits every process.
     */
    private static boolean isInWhiteList(ApplicationInfo applicationInfo, String processName) {
        String whiteList = applicationInfo.metaData.getString(PERMISSION_WHITE_LIST, "");
        if (TextUtils.isEmpty(whiteList)) {
            // 没有 whiteList 就全部可以访问
            return true;
        }
        if (!whiteList.contains(";")) {
            // 不包含 ; 就直接匹配
            return processName.startsWith(whiteList);
        }else{
            // 包含 ; 就取第一个
            String[] whiteListArray = whiteList.split(";");
            if(whiteListArray.length > 0){
                return  processName.startsWith(whiteListArray[0]);
            }
        }
        return false;
    }

    /**
     * 检查 asserts 的访问权限
     */
    private static synchronized boolean checkAssetsPermission(Context context, String resPath) {
        return checkPermission(context, RESOURCE_ASSERTS, resPath);
    }

    /**
     * Asset rules are evaluated first, and each asset case returns, so the raw rules are reached
     * only for the raw type. An unknown type, missing meta-data or NameNotFoundException all end
     * in false. The whitelist is checked before any path rule.
     */
    private static synchronized boolean checkPermission(Context context, String serviceType, String resPath) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                String processName = getCurProcessName(context);
                if (!isInWhiteList(applicationInfo, processName)) {
                    return false;
                }
                // 检测 asserts
                String assetsRead = applicationInfo.metaData.getString(PERMISSION_ASSETS_PREFIX, "");
                if (TextUtils.equals(assetsRead, "/") && TextUtils.equals(serviceType, RESOURCE_ASSERTS)) {
                    return true;
                }
                if (TextUtils.isEmpty(assetsRead) && TextUtils.equals(serviceType, RESOURCE_ASSERTS)) {
                    return false;
                }
                if (!TextUtils.isEmpty(assetsRead) && TextUtils.equals(serviceType, RESOURCE_ASSERTS)) {
                    return checkResReadPermission(assetsRead, resPath);
                }
                // 检测 raw
                String rawRead = applicationInfo.metaData.getString(PERMISSION_RAW_PREFIX, "");
                if (TextUtils.equals(rawRead, "/") && TextUtils.equals(serviceType, RESOURCE_RAW)) {
                    return true;
                }
                if (TextUtils.isEmpty(rawRead) && TextUtils.equals(serviceType, RESOURCE_RAW)) {
                    return false;
                }
                if (!TextUtils.isEmpty(rawRead) && TextUtils.equals(serviceType, RESOURCE_RAW)) {
                    return checkResReadPermission(rawRead, resPath);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "checkPermission EXCEPTION " + e);
        }
        return false;
    }

    /**
     * Any matching entry grants access, for example "img;data" permits "data/x". An entry of "/"
     * inside a list trims to "" and matches nothing, so "/" grants everything only when it is the
     * whole setting.
     */
    private static boolean checkResReadPermission(String permissionPath, String requestPath) {
        if (permissionPath.contains(";")) {
            String[] permissionArray = permissionPath.split(";");
            for (String permission : permissionArray) {
                if (isChildPath(permission, requestPath)) {
                    return true;
                }
            }
        } else {
            if (isChildPath(permissionPath, requestPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds this pid among the running processes. With no ActivityManager or an empty list it
     * returns "", which fails any non-empty whitelist prefix. If the pid is not listed, it falls
     * back to the package name.
     */
    private static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessList =
                mActivityManager.getRunningAppProcesses();
        if (runningAppProcessList == null || runningAppProcessList.size() == 0) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcessList) {
            if (runningAppProcess.pid == pid) {
                return runningAppProcess.processName;
            }
        }
        return context.getPackageName();
    }


    /**
     * 检查 raw 的访问权限
     */
    private static synchronized boolean checkRawPermission(Context context, String resPath) {
        return checkPermission(context, RESOURCE_RAW, resPath);
    }
}
