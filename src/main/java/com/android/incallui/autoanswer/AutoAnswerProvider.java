/*
 * Exposes two yes/no feature checks to other apps through ContentProvider.call, while its
 * row-based query, insert, update and delete entry points do no work. A caller passes a method
 * name; a recognized name refreshes country support in AutoAnswerManager's shared instance,
 * computes the flag and returns it in a Bundle under that same name, and any other name gets null.
 * Every call and each computed result is logged.
 */
package com.android.incallui.autoanswer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppLogger;
import unnamed.PopTipUtils;
import unnamed.AppInfo;

/**
 * 自动接听功能数据提供者
 * 提供自动接听和通话助手功能支持状态的查询接口
 */
public class AutoAnswerProvider extends ContentProvider {
    
    // Content Provider的授权URI
    public static final Uri AUTHORITY_URI = Uri.parse("content://com.sh.smart.caller.AutoAnswerProvider");
    
    @Override
    public boolean onCreate() {
        AppLogger.e(new Object[]{"AutoAnswerProvider", " AutoAnswerProvider onCreate" + this.getContext()});
        // Returning true reports a successful load; no state is built here, so the call path
        // relies only on getContext().
        return true;
    }
    
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The data-table operations store nothing, so delete and update report 0 rows, insert and
        // query return null, and getType returns an empty string.
        return 0;
    }
    
    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return "";
    }
    
    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }
    
    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] selections, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }
    
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selections) {
        return 0;
    }
    
    /**
     * 通过ContentResolver调用获取功能支持状态
     * @param method 方法名（功能键名）
     * @param arg 参数（仅记录日志）
     * @param extras 额外参数（仅记录日志）
     * @return 包含功能支持状态的Bundle，方法名未知时返回null
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        AppLogger.e(new Object[]{"AutoAnswerProvider", " call start method " + method + " arg " + arg + " extras " + extras});
        
        // 处理自动接听功能支持状态查询
        if ("isAutoAnswerFunctionSupport".equals(method)) {
            Bundle bundle = new Bundle();
            boolean isSupport = this.isAutoAnswerSupported();
            AppLogger.e(new Object[]{"AutoAnswerProvider", " call isAutoAnswerFunctionSupport " + isSupport});
            bundle.putBoolean("isAutoAnswerFunctionSupport", isSupport);
            return bundle;
        } 
        // 处理通话助手功能支持状态查询
        else if ("isCallAssistantFunctionSupport".equals(method)) {
            Bundle bundle = new Bundle();
            boolean isSupport = this.isCallAssistantSupported();
            AppLogger.e(new Object[]{"AutoAnswerProvider", " call isCallAssistantFunctionSupport " + isSupport});
            bundle.putBoolean("isCallAssistantFunctionSupport", isSupport);
            return bundle;
        } else {
            // Unknown names, including a null method, get null rather than an empty Bundle, so
            // callers must null-check the result before reading it.
            return null;
        }
    }
    
    /**
     * 检查自动接听功能是否支持
     * @return 如果支持自动接听功能返回true，否则返回false
     */
    public final boolean isAutoAnswerSupported() {
        // 刷新国家支持信息
        AutoAnswerManager.getInstance().refreshCountryNotSupport();
        // 检查自动接听功能支持状态
        return AutoAnswerManager.getInstance().isAutoAnswerSupported();
    }
    
    /**
     * 检查通话助手功能是否支持
     * @return 如果支持通话助手功能返回true，否则返回false
     */
    public final boolean isCallAssistantSupported() {
        // 刷新国家支持信息
        AutoAnswerManager.getInstance().refreshCountryNotSupport();
        // Starts true, but every path below either returns false or replaces it, so this initial
        // value never reaches the caller.
        boolean isSupport = true;
        // 获取应用上下文
        Context context = this.getContext();
        // getContext() can be null before the provider is attached to an application; that case
        // answers false instead of throwing.
        if (context == null) {
            AppLogger.e(new Object[]{"AutoAnswerProvider", " isCallAssistantFunctionSupport context is null return false."});
            return false;
        } else {
            // 检查功能选项是否支持AI功能
            boolean hasFeatureOption = AppInfo.isAiAssistantSupport(context);
            // 检查是否为主用户
            boolean isPrimaryUser = PopTipUtils.isPrimaryUser(context);
            AppLogger.e(new Object[]{"AutoAnswerProvider", " isCallAssistantFunctionSupport supportAi " + hasFeatureOption + " primaryUser " + isPrimaryUser});
            // 功能支持条件：必须支持AI功能且是主用户
            isSupport = hasFeatureOption && isPrimaryUser;
            return isSupport;
        }
    }
}
