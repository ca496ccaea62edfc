/*
 * Stores and reads analytics events and per-app-id configuration through a shared DataStorage
 * instance, tagging each call with DataType.EVENTS or DataType.APPID_CONFIG. Every storage call
 * catches StorageException, passes it to ExceptionReporter and returns a default instead (-1, 0,
 * null or false), so callers must treat those values as failure. File work on the events and
 * config directories under the app's files directory happens here directly: collectUploadFiles
 * marks event files for upload and hands them to an EventConsumer, cleanupEvents deletes files in
 * debug mode, and clearCache wipes storage and both directories. Most methods are synchronized on
 * the single instance, but fetchEvents, insertEvent, insertEventBatch, saveAppIdData, loadConfig
 * and getAppIdData are not.
 */
package com.transsion.athena.data.anateh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.transsion.athena.data.AppIdData;
import com.transsion.ga.StorageException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.ConfigManager;
import unnamed.StatsCallback;
import unnamed.DataCallback;
import unnamed.EventRecord;
import unnamed.DefaultTagLogger;
import unnamed.AthenaTask;
import unnamed.ExceptionReporter;
import unnamed.ReportConfig;
import unnamed.EventQueryResult;
import unnamed.Constants;
import unnamed.UploadFile;

/**
 * 事件存储类
 */
public class EventStore {

    @SuppressLint("StaticFieldLeak")
    public static volatile EventStore instance;
    /**
     * The context given to the first getInstance call, stored as passed; it is used for the
     * FileUtils deletions.
     */
    public Context context;

    public DataStorage dataProxy;
    /**
     * Base path from getFilesDir; the events and config directories are built by appending a
     * separator and the Constants directory names.
     */
    public String filesDirPath;

    public EventStore(Context context) {
        // Any exception here is only logged, so fields assigned after the failing step stay null.
        try {
            this.context = context;
            dataProxy = DataStorage.getInstance(context);
            filesDirPath = context.getFilesDir().getPath();
        } catch (Exception e) {
            DefaultTagLogger.logException(e);
        }
    }

    /**
     * 获取EventStore实例
     *
     * @param context 上下文
     * @return EventStore实例
     */
    public static EventStore getInstance(Context context) {
        // Double-checked locking: the unsynchronized check avoids locking once built, the second
        // check stops two threads both constructing. Contexts passed after the first call are
        // ignored.
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取事件
     *
     * @param count    数量
     * @param callback 回调
     * @return 事件ID
     */
    public int fetchEvents(int count, DataCallback<String> callback) {
        // Stays -1 when storage throws; otherwise the id DataStorage returns, with the events
        // themselves delivered to callback.
        int eventId = -1;
        try {
            eventId = dataProxy.fetchEvents(DataStorage.DataType.EVENTS, count, callback);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return eventId;
    }

    /**
     * 插入事件
     *
     * @param event 事件记录
     * @return 事件ID
     */
    public int insertEvent(EventRecord event) {
        // Modes 1 and 2 are sent as instant 1, every other mode as 0; for example mode 2 gives 1
        // and mode 3 gives 0.
        int instant = event.getMode() == 1 || event.getMode() == 2 ? 1 : 0;
        // Returned as 0 if the insert throws.
        int eventId = 0;
        try {
            eventId = dataProxy.insertEvent(DataStorage.DataType.EVENTS, event, instant);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return eventId;
    }

    /**
     * 批量插入事件
     *
     * @param events   事件列表
     * @param callback 回调
     * @return 插入结果
     */
    public int insertEventBatch(ArrayList<EventRecord> events, DataCallback<LongSparseArray<Integer>> callback) {
        int id = 0;
        try {
            // Results per event arrive through callback as a LongSparseArray of Integer; the
            // returned value is 0 on failure.
            id = dataProxy.insertEventBatch(DataStorage.DataType.EVENTS, events, callback);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return id;
    }

    /**
     * 查询事件
     *
     * @param timeStart 开始时间
     * @param timeEnd   结束时间
     * @param appId     应用ID
     * @param offset    偏移量
     * @param limit     数量限制
     * @return 查询结果
     */
    public synchronized EventQueryResult queryEvents(long timeStart, long timeEnd, String appId, int offset, int limit) {
        // Null on failure, so callers must check before reading the result.
        EventQueryResult returnValue = null;
        try {
            returnValue = dataProxy.queryEvents(DataStorage.DataType.EVENTS, timeStart, timeEnd, appId, offset, limit);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return returnValue;
    }

    /**
     * 清空缓存
     */
    public synchronized void clearCache() {
        // Outside the try, so an exception from clear reaches the caller; only the directory
        // deletions below are caught and logged.
        dataProxy.clear();
        try {
            // If this deletion throws, the config directory deletion on the next line is skipped.
            FileUtils.deleteDirectory(context, filesDirPath + File.separator + Constants.EVENTS_DIR);
            FileUtils.deleteDirectory(context, filesDirPath + File.separator + Constants.CONFIG_DIR);
        } catch (Exception e) {
            DefaultTagLogger.error(Log.getStackTraceString(e));
        }
    }

    /**
     * 收集上传文件
     *
     * @param networkType 网络类型
     * @param fileQueue   文件队列
     */
    public synchronized void collectUploadFiles(long networkType, EventConsumer fileQueue) {
        // Reassigned in every branch of each iteration, so a file from an earlier pass is never
        // queued twice.
        File eventDir = null;
        String eventPath = filesDirPath + File.separator + Constants.EVENTS_DIR;
        if (new File(eventPath).exists()) {
            // Only the files FileUtils selects for this networkType are considered.
            for (File file : FileUtils.filterFiles(eventPath, networkType)) {
                // A name already containing "upload" was marked by an earlier call and is queued
                // again as it is, without renaming.
                if (!file.getName().contains("upload")) {
                    // Only f_ and r_ prefixed files are renamed and queued; any other name is
                    // skipped.
                    if (file.getName().startsWith("f_") || file.getName().startsWith("r_")) {
                        // Mark the file as being uploaded by renaming it
                        File temp = new File(file.getPath() + "upload" + System.currentTimeMillis());
                        // For example "f_12-a" becomes "f_12-aupload" followed by the current
                        // milliseconds; if the rename fails the file is skipped this time.
                        if (file.renameTo(temp)) {
                            eventDir = temp;
                        } else {
                            eventDir = null;
                        }
                    } else {
                        eventDir = null;
                    }
                } else {
                    eventDir = file;
                }
                if (eventDir != null) {
                    // Each queued file is wrapped with the networkType and the config
                    // ConfigManager holds for that networkType.
                    fileQueue.onUploadFile(new UploadFile(networkType, eventDir, ConfigManager.getInstance().getConfig(networkType)));
                }
            }
        }
        // The config directory is removed after every collection, whether or not the events
        // directory existed.
        String configDir = filesDirPath + File.separator + Constants.CONFIG_DIR;
        if (new File(configDir).exists()) {
            try {
                FileUtils.deleteDirectory(context, configDir);
            } catch (Exception e) {
                DefaultTagLogger.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 保存配置
     *
     * @param config  配置
     * @param isDebug 是否调试模式
     */
    public synchronized void saveConfig(ReportConfig config, boolean isDebug) {
        try {
            // Stored under APPID_CONFIG together with the debug flag.
            dataProxy.saveConfig(DataStorage.DataType.APPID_CONFIG, config, isDebug);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 保存应用ID数据
     *
     * @param appIdData 应用ID数据
     */
    public void saveAppIdData(AppIdData appIdData) {
        try {
            dataProxy.saveAppIdData(DataStorage.DataType.APPID_CONFIG, appIdData);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 加载配置
     *
     * @param callback 回调
     */
    public void loadConfig(DataCallback<SparseArray<ReportConfig>> callback) {
        try {
            // No DataType is passed; configs come back through callback as a SparseArray keyed by
            // int.
            dataProxy.loadConfig(callback);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 移除事件
     *
     * @param fileName 文件名
     * @param id       事件ID
     */
    public synchronized void removeEvent(String fileName, long id) {
        try {
            // The event is identified by both the file it lives in and its id.
            dataProxy.removeEvent(DataStorage.DataType.EVENTS, fileName, id);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 删除应用ID数据
     *
     * @param appIdData 应用ID数据列表
     */
    public synchronized void deleteAppIdData(List<AppIdData> appIdData) {
        try {
            dataProxy.deleteAppIdData(DataStorage.DataType.APPID_CONFIG, appIdData);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 删除应用ID更新数据
     *
     * @param appIdData 应用ID数据列表
     * @param retry     重试次数
     */
    public synchronized void updateAppIdData(List<AppIdData> appIdData, int retry) {
        try {
            dataProxy.updateAppIdData(DataStorage.DataType.APPID_CONFIG, appIdData, retry);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 获取事件统计
     *
     * @param appIdData 应用ID数据列表
     * @param timeStart 开始时间
     * @param timeEnd   结束时间
     * @param callback  回调
     */
    public synchronized void fetchEventStats(List<AppIdData> appIdData, long timeStart, String timeEnd, DataCallback<SparseArray<StatsCallback>> callback) {
        try {
            // timeStart is a long while timeEnd is passed through unchanged as a String.
            dataProxy.fetchEventStats(DataStorage.DataType.EVENTS, appIdData, timeStart, timeEnd, callback);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 删除事件
     *
     * @param appIdData 应用ID数据列表
     * @param timeEnd   结束时间
     */
    public synchronized void deleteEvents(List<AppIdData> appIdData, String timeEnd) {
        try {
            // Deletes events of the given app ids up to timeEnd, with timeEnd passed as a String.
            dataProxy.deleteEvents(DataStorage.DataType.EVENTS, appIdData, timeEnd);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 清理事件
     *
     * @param appIdList 应用ID列表
     * @param isDebug   是否调试模式
     * @param callback  回调
     */
    public synchronized void cleanupEvents(List<Long> appIdList, boolean isDebug, DataCallback<String> callback) {
        // File deletion happens only in debug mode; the storage cleanup at the end runs in both
        // modes.
        if (isDebug) {
            String eventPath = filesDirPath + File.separator + Constants.EVENTS_DIR;
            if (new File(eventPath).exists()) {
                for (File file : FileUtils.listFiles(eventPath)) {
                    String fileName = file.getName();
                    // Files without an f_ or r_ prefix are deleted whatever appIdList holds.
                    if (!fileName.startsWith("f_") && !fileName.startsWith("r_")) {
                        DefaultTagLogger.info("cleanupEvents deleteFile " + fileName + " " + FileUtils.deleteFile(context, file));
                    } else {
                        // The id sits between the two-character prefix and the first '-'
                        long appId = Long.parseLong(fileName.substring(2, fileName.indexOf('-')));
                        // The long is boxed, so contains matches by value: an entry of 1024L
                        // deletes "f_1024-x".
                        if (appIdList.contains(appId)) {
                            DefaultTagLogger.info("cleanupEvents deleteFile " + fileName + " " + FileUtils.deleteFile(context, file));
                        }
                    }
                }
            }
            // As in collectUploadFiles, the config directory is removed; a failure is logged and
            // cleanup continues.
            String configDir = filesDirPath + File.separator + Constants.CONFIG_DIR;
            if (new File(configDir).exists()) {
                try {
                    FileUtils.deleteDirectory(context, configDir);
                } catch (Exception e) {
                    DefaultTagLogger.error(Log.getStackTraceString(e));
                }
            }
        }
        try {
            // Runs after the debug file deletions, so storage and files are cleaned for the same
            // appIdList.
            dataProxy.cleanupEvents(DataStorage.DataType.EVENTS, appIdList, callback);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
    }

    /**
     * 是否有事件
     *
     * @return 是否有事件
     */
    public synchronized boolean hasEvents(int modeSync) {
        boolean hasEvent = false;
        try {
            // False on failure, which callers cannot tell apart from an empty store.
            hasEvent = dataProxy.hasEvents(DataStorage.DataType.EVENTS, modeSync);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return hasEvent;
    }

    /**
     * 获取应用ID数据
     *
     * @return 应用ID数据
     */
    public List<AppIdData> getAppIdData() {
        List<AppIdData> appIdArray = null;
        try {
            // Null on failure rather than an empty list.
            appIdArray = dataProxy.getAppIdData(DataStorage.DataType.APPID_CONFIG);
        } catch (StorageException e) {
            int errorCode = StorageException.errorCode;
            ExceptionReporter.getInstance().report(e);
        }
        return appIdArray;
    }

    /**
     * 事件消费者
     */
    public interface EventConsumer {
        void onUploadFile(AthenaTask reportTask);
    }
}
